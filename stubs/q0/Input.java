// Stand-in for the runtime's input handle: keeps the input processor and hands it Android's touch events.
package q0;

import android.view.MotionEvent;

public class Input {
    public y0.a_2 processor;

    public void a(y0.a_2 processor) {
        this.processor = processor;
    }

    /** Turns a MotionEvent into down / drag / up for the processor; other actions are passed over. */
    public void onTouchEvent(MotionEvent event) {
        if (processor == null) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                processor.down(event.getX(), event.getY(), event.getPointerId(0));
                break;
            case MotionEvent.ACTION_MOVE:
                processor.drag(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                processor.up(event.getX(), event.getY(), event.getPointerId(0), 0);
                break;
            default:
                break;
        }
    }
}
