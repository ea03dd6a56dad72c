/*
 * Brings a LiveWallpaper engine up under Robolectric for the tests and builds the scene parts that
 * would otherwise wait on the hash check. behindHashCheck needs the engine that start returned,
 * because it reads that engine's listener.
 */
package app.wallpaper;

import android.content.SharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the wallpaper as Android would, and steps behind the package-hash check as setupScene would. */
final class Host {
    private Host() {
    }

    /** Saves the settings (key, value pairs), then creates the service's engine and sizes its surface. */
    static LiveWallpaper.HoloEngine start(String... settings) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit();
        // Arguments come as key, value pairs of strings, even for numbers; an odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < settings.length; i += 2) editor.putString(settings[i], settings[i + 1]);
        // Committed synchronously, so the values are stored before onCreate builds the engine.
        editor.commit();
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        LiveWallpaper.HoloEngine engine = (LiveWallpaper.HoloEngine) service.onCreateEngine();
        engine.onCreate(null);
        engine.onSurfaceChanged(null, 0, 480, 800);
        return engine;
    }

    /** Gives the engine a camera and the two batches as setupScene would, creates the particles and runs. */
    static WallpaperEngine behindHashCheck(LiveWallpaper.HoloEngine engine) {
        WallpaperEngine listener = engine.listener;
        // The long side comes first, so with c_2.a false the camera below gets a viewport 480 wide
        // and 800 high.
        o0.c_2.f(800, 480);
        listener.camera = new u0.i_2(30f, o0.c_2.c(), o0.c_2.a());
        listener.camera.a.l(0, 0, 1000);
        listener.modelBatch = new o0.b_2(listener.camera);
        listener.spriteBatch = new w0.b_2(listener.modelBatch);
        listener.createParticles();
        listener.state = WallpaperEngine.State.Running;
        return listener;
    }
}
