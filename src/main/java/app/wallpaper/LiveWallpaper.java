/*
 * Runs the wallpaper as an Android WallpaperService whose engine fills the static q0.f_2 handles,
 * builds one WallpaperEngine and passes each surface, visibility, offset and destroy callback to a
 * method of it, while touches go to f_2.d instead. Visibility drives a frame loop on the
 * main-thread Handler: each frame marks the time on f_2.b, calls listener.q() and posts itself
 * again 16 ms later while the wallpaper stays visible. onCreate must come first, because every
 * other callback reads listener or f_2.
 */
package app.wallpaper;

import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import q0.f_2;

///////////////////////////////////////////////////////////////////////////////
/// The wallpaper service: its engine joins Android's callbacks to WallpaperEngine
public class LiveWallpaper extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new HoloEngine();
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Hands Android's wallpaper callbacks on and runs frames while shown
    public class HoloEngine extends Engine {
        public WallpaperEngine listener;
        /**
         * Frames run on the main looper, which is the thread the tests idle through Robolectric's
         * shadow.
         */
        public final Handler handler = new Handler(Looper.getMainLooper());
        public boolean visible = false;

        public final Runnable frame = new Runnable() {
            @Override
            public void run() {
                // Marked before q() so that f_2.b.a() gives the time since the previous frame.
                f_2.b.markFrame();
                listener.q();
                // The frame posts itself again only while visible, so clearing visible ends the
                // loop after the frame that is running.
                if (visible) handler.postDelayed(this, 16);
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            f_2.b = new q0.Graphics();
            f_2.d = new q0.Input();
            f_2.e = new q0.Files(getAssets());
            f_2.h = new q0.GL();
            // A wallpaper engine gets no onTouchEvent calls unless this is enabled.
            setTouchEventsEnabled(true);
            listener = new WallpaperEngine(LiveWallpaper.this);
            listener.k();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            listener.h(isPreview());
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            listener.i(width, height);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // The pending frame is removed first, so a second visible=true call does not start a
            // second loop.
            handler.removeCallbacks(frame);
            if (visible) {
                listener.j();
                handler.post(frame);
            } else {
                listener.n();
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                int xPixelOffset, int yPixelOffset) {
            listener.c(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            f_2.d.onTouchEvent(event);
        }

        @Override
        public void onDestroy() {
            // The loop is stopped before listener.a(), so no frame runs after it.
            visible = false;
            handler.removeCallbacks(frame);
            listener.a();
            super.onDestroy();
        }
    }
}
