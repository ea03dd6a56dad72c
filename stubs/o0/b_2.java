// Stand-in for the runtime's camera group strategy: the camera that a decal batch draws with.
package o0;

public class b_2 {
    public final u0.i_2 camera;
    public boolean disposed;

    public b_2(u0.i_2 camera) {
        this.camera = camera;
    }

    /** Disposes the strategy. */
    public void h() {
        disposed = true;
    }
}
