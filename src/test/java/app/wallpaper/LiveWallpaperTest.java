/*
 * Drives LiveWallpaper's engine through its Android callbacks and checks what reaches
 * WallpaperEngine: saved settings, frame scheduling, launcher scroll, drag and rotation. Frames
 * run when a test idles the main Looper's shadow, which fires the engine's posted frame Runnable.
 * Touches go in as real MotionEvents through q0.Input to the gesture listener. Tests that need a
 * built scene first pass behind the hash check with Host.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import q0.f_2;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    /**
     * Both times are 0 and y is fixed at 100; only x changes between calls, so each move passes on
     * a horizontal delta only.
     */
    private static void touch(LiveWallpaper.HoloEngine engine, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 100, 0);
        engine.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void startAppliesSavedSettingsAndRunsFramesWhileTheHashCheckHolds() {
        LiveWallpaper.HoloEngine engine = Host.start("color", "3", "quantity", "20", "type", "5");
        WallpaperEngine listener = engine.listener;

        assertEquals(-1959133, Palette.primaryColor);
        assertEquals(20, listener.particleCount);
        assertSame(listener.textures.itemLowLeft, Palette.typeRegions);
        assertSame(listener.inputProcessor, f_2.d.processor);
        // The placeholder art fails the item texture's check value, so the textures are blank.
        assertEquals(1, listener.textures.items.width);

        engine.onVisibilityChanged(true);
        // 100 ms of idling runs several 16 ms frames, so f_2.b.a() then holds the delta between
        // two of them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Each frame tried setupScene (which applies the smoothing) and stayed in Setup.
        assertEquals(u0.l_2.a_2.Linear, listener.textures.items.minFilter);
        assertEquals(WallpaperEngine.State.Setup, listener.state);
        assertTrue(f_2.b.a() > 0);

        engine.onVisibilityChanged(false);
        assertFalse(engine.handler.hasCallbacks(engine.frame));
    }

    @Test
    public void launcherScrollMovesTheCameraTargetAfterWarmUp() {
        LiveWallpaper.HoloEngine engine = Host.start();
        WallpaperEngine listener = Host.behindHashCheck(engine);

        // The first four identical offsets leave the target at 0; the fifth, with the same values,
        // sets it to 50.
        for (int i = 0; i < 4; i++) {
            engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, -120, 0);
            assertEquals(0f, listener.cameraTarget, 0f);
        }
        engine.onOffsetsChanged(0.25f, 0, 0.25f, 0, -120, 0);
        assertEquals(50f, listener.cameraTarget, 1e-4f);

        // h(true) is the call that onSurfaceCreated makes for a preview; after it, an offset
        // leaves the target at cameraCenter.
        listener.h(true);
        engine.onOffsetsChanged(0.75f, 0, 0.25f, 0, -360, 0);
        assertEquals(listener.cameraCenter, listener.cameraTarget, 0f);
    }

    @Test
    public void dragStepsTheCameraTargetWithinTheScrollLimits() {
        LiveWallpaper.HoloEngine engine = Host.start("camera_length", "20");
        WallpaperEngine listener = Host.behindHashCheck(engine);
        WallpaperEngine.TouchListener touchListener = listener.touchListener;

        touch(engine, MotionEvent.ACTION_DOWN, 0);
        assertTrue(touchListener.touching);
        // The moves to 10 and then 40 reach the listener as deltas of 10 and 30, which together
        // bring the target from 0 to 6.
        touch(engine, MotionEvent.ACTION_MOVE, 10);
        touch(engine, MotionEvent.ACTION_MOVE, 40);
        assertEquals(6f, listener.cameraTarget, 0f);
        // A reversal zeroes the velocity instead of moving.
        touch(engine, MotionEvent.ACTION_MOVE, 35);
        assertEquals(6f, listener.cameraTarget, 0f);
        assertEquals(0f, touchListener.velocity, 0f);
        // Deltas of 10 and 10 would carry the target past the upper limit, which is half of
        // camera_length 20, so it stops at 10.
        touch(engine, MotionEvent.ACTION_MOVE, 45);
        touch(engine, MotionEvent.ACTION_MOVE, 55);
        assertEquals(touchListener.upperLimit, listener.cameraTarget, 0f);
        assertEquals(10f, touchListener.upperLimit, 0f);

        touch(engine, MotionEvent.ACTION_UP, 55);
        assertFalse(touchListener.touching);
        assertEquals(0f, touchListener.velocity, 0f);
    }

    @Test
    public void rotatingToLandscapeRebuildsTheSceneOnTheNextFrame() {
        LiveWallpaper.HoloEngine engine = Host.start();
        WallpaperEngine listener = Host.behindHashCheck(engine);

        // A surface change to the same size that start gave keeps the scene running.
        engine.onSurfaceChanged(null, 0, 480, 800);
        assertEquals(WallpaperEngine.State.Running, listener.state);

        RuntimeEnvironment.setQualifiers("+land");
        engine.onSurfaceChanged(null, 0, 800, 480);
        assertEquals(WallpaperEngine.State.Setup, listener.state);
        assertEquals(1, o0.c_2.rotation);

        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // The rebuild stays behind the package-hash check, so nothing is drawn.
        assertEquals(WallpaperEngine.State.Setup, listener.state);
        // lastFrame is set only by a flush, so an empty list means that no frame flushed the
        // batch.
        assertTrue(listener.spriteBatch.lastFrame.isEmpty());
    }
}
