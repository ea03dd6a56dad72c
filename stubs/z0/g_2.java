// Stand-in for the runtime's 3D vector.
package z0;

public class g_2 {
    public float c;
    public float d;
    public float e;

    /** Sets the three coordinates. */
    public void l(float x, float y, float z) {
        c = x;
        d = y;
        e = z;
    }
}
