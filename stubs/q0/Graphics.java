// Stand-in for the runtime's graphics handle: the seconds between the last two frames that the start marked.
package q0;

public class Graphics {
    private long lastFrameNanos = -1;
    private float deltaSeconds;

    /** Marks a frame now; the delta is the time since the frame marked before it. */
    public void markFrame() {
        long now = System.nanoTime();
        deltaSeconds = lastFrameNanos < 0 ? 0f : (now - lastFrameNanos) / 1e9f;
        lastFrameNanos = now;
    }

    public float a() {
        return deltaSeconds;
    }
}
