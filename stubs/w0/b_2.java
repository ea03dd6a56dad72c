// Stand-in for the runtime's decal batch: queues decals; a flush makes them the last drawn frame.
package w0;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final o0.b_2 strategy;
    public final List<a_2> queue = new ArrayList<>();
    public List<a_2> lastFrame = new ArrayList<>();
    public boolean disposed;

    public b_2(o0.b_2 strategy) {
        this.strategy = strategy;
    }

    /** Queues a decal. */
    public void a(a_2 decal) {
        queue.add(decal);
    }

    /** Flushes: the queued decals become the last drawn frame. */
    public void d() {
        lastFrame = new ArrayList<>(queue);
        queue.clear();
    }

    /** Disposes the batch. */
    public void c() {
        disposed = true;
    }
}
