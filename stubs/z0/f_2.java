// Stand-in for the runtime's 2D vector.
package z0;

public class f_2 {
    public float c;
    public float d;

    public f_2(float x, float y) {
        c = x;
        d = y;
    }
}
