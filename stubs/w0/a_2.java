// Stand-in for the runtime's decal: a textured quad with size, colour, position, blending and rotation.
package w0;

import javax.microedition.khronos.opengles.GL10;

import z0.f_2;

public class a_2 {
    /** Size. */
    public f_2 g = new f_2(0, 0);
    /** Transformation offset. */
    public f_2 f;
    public v0.a_2 region;
    public float red = 1f;
    public float green = 1f;
    public float blue = 1f;
    public float alpha = 1f;
    public float x;
    public float y;
    public float z;
    public int srcBlend = -1;
    public int dstBlend = -1;
    /** Degrees turned about z and about x. */
    public float rotationZ;
    public float rotationX;

    public a_2() {
    }

    public static a_2 d(float width, float height, v0.a_2 region, boolean transparent) {
        a_2 decal = new a_2();
        decal.g = new f_2(width, height);
        decal.k(region);
        if (transparent) decal.h(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        return decal;
    }

    /** Colour. */
    public void i(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /** Position. */
    public void j(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void k(v0.a_2 region) {
        this.region = region;
    }

    /** Blending. */
    public void h(int srcBlend, int dstBlend) {
        this.srcBlend = srcBlend;
        this.dstBlend = dstBlend;
    }

    /** Turns about z. */
    public void g(float degrees) {
        rotationZ += degrees;
    }

    /** Turns about x. */
    public void f(float degrees) {
        rotationX += degrees;
    }
}
