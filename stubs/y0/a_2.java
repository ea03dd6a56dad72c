// Stand-in for the runtime's gesture detector: turns touch down / drag / up into listener calls.
package y0;

public class a_2 {
    public interface b_2 {
        void a();

        boolean b(float x, float y, int pointer);

        boolean c(float velocityX, float velocityY);

        boolean d(z0.f_2 initialPointer1, z0.f_2 initialPointer2, z0.f_2 pointer1, z0.f_2 pointer2);

        boolean e(float x, float y, int pointer, int button);

        boolean f(float x, float y, float deltaX, float deltaY);

        boolean g(float x, float y, int pointer, int button);

        boolean h(float amountX, float amountY);

        boolean i(float x, float y, int pointer, int button);
    }

    public final b_2 listener;
    private float lastX;
    private float lastY;

    public a_2(b_2 listener) {
        this.listener = listener;
    }

    public boolean down(float x, float y, int pointer) {
        lastX = x;
        lastY = y;
        return listener.b(x, y, pointer);
    }

    /** A drag hands on the movement since the last point. */
    public boolean drag(float x, float y) {
        // Every move reaches the listener here, unlike the runtime's gesture detector, which
        // ignores drags that stay inside the tap square.
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        lastX = x;
        lastY = y;
        return listener.f(x, y, deltaX, deltaY);
    }

    public boolean up(float x, float y, int pointer, int button) {
        return listener.e(x, y, pointer, button);
    }
}
