// Stand-in for the runtime's perspective camera: position, direction and viewport; nothing is rendered.
package u0;

import z0.g_2;

public class i_2 {
    /** Field of view. */
    public float o;
    /** Viewport width and height. */
    public float j;
    public float k;
    /** Near and far planes. */
    public float h;
    public float i;
    public g_2 a = new g_2();
    public g_2 b = new g_2();

    public i_2(float fieldOfView, float viewportWidth, float viewportHeight) {
        o = fieldOfView;
        j = viewportWidth;
        k = viewportHeight;
        b.l(0, 0, -1);
    }

    /** Translates the position. */
    public void c(float x, float y, float z) {
        a.l(a.c + x, a.d + y, a.e + z);
    }

    /** Looks at a point: the direction becomes the normalised target less the position. */
    public void a(float x, float y, float z) {
        float dx = x - a.c;
        float dy = y - a.d;
        float dz = z - a.e;
        float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length != 0) b.l(dx / length, dy / length, dz / length);
    }

    /** Updates the camera; no projection is computed, as nothing is rendered. */
    public void d() {
    }
}
