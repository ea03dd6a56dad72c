// Stand-in for the runtime's GL handle: there is no GL context, so it keeps the last clear colour and mask.
package q0;

public class GL {
    public float[] clearColor = new float[4];
    public int clearMask;

    public void glClearColor(float red, float green, float blue, float alpha) {
        clearColor = new float[] {red, green, blue, alpha};
    }

    /**
     * Unlike OpenGL's glClear, which clears the buffers named by the mask's bits, this clears
     * nothing.
     */
    public void glClear(int mask) {
        clearMask = mask;
    }
}
