/*
 * Checks WallpaperEngine's scene, frames and settings, and the Palette, Particle and Textures
 * helpers, by reading their public fields after Host has started the engine. The batch's lastFrame
 * and the GL handle's clear values record what a frame drew. Particle's tween fields (startValue,
 * endValue, elapsed, progress, alpha) record the opacity animation. Palette keeps its colours and
 * regions in static fields, so each test reads them after its own start or set call.
 */
package app.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import q0.f_2;

@RunWith(RobolectricTestRunner.class)
public class WallpaperEngineTest {

    /**
     * Right after createParticles, startValue is each particle's starting opacity, in array order.
     */
    private static float[] startingOpacities(WallpaperEngine listener) {
        float[] opacities = new float[listener.particles.length];
        for (int i = 0; i < opacities.length; i++) opacities[i] = listener.particles[i].startValue;
        return opacities;
    }

    @Test
    public void createParticlesBuildsTheTintedBackdropAndParticles() {
        WallpaperEngine listener = Host.behindHashCheck(Host.start("color", "4", "quantity", "12", "camera_length", "100"));

        w0.a_2 backdrop = listener.backdrop;
        assertSame(listener.textures.backgroundGrid, backdrop.region);
        // g is the decal's size vector, so g.c is the backdrop's width.
        assertEquals(560f, backdrop.g.c, 1e-3f);
        assertEquals(Color.red(-16734639) / 255f, backdrop.red, 0f);
        assertEquals(Color.green(-16734639) / 255f, backdrop.green, 0f);
        assertEquals(Color.blue(-16734639) / 255f, backdrop.blue, 0f);
        // -1 is a decal's starting blend, and the factory changes it only for transparent decals,
        // so the backdrop was built without transparency.
        assertEquals(-1, backdrop.srcBlend);

        assertEquals(12, listener.particles.length);
        for (Particle particle : listener.particles) {
            assertSame(Palette.typeRegions, particle.region);
            assertEquals(1f, particle.red * particle.green * particle.blue, 0f);
            assertEquals(770, particle.srcBlend);
            assertEquals(1, particle.dstBlend);
        }
        // The limits are plus and minus half of camera_length, so 100 gives 50 and -50.
        assertEquals(50f, listener.touchListener.upperLimit, 0f);
        assertEquals(-50f, listener.touchListener.lowerLimit, 0f);

        // With gridBrightness off, the rebuild changes the particles' destination blend from 1 to
        // 771.
        listener.gridBrightness = false;
        listener.createParticles();
        assertEquals(771, listener.particles[0].dstBlend);
    }

    @Test
    public void framesClearDrawAndAnimateEveryParticle() {
        LiveWallpaper.HoloEngine engine = Host.start("quantity", "10", "speed", "2", "direction", "-1");
        WallpaperEngine listener = Host.behindHashCheck(engine);

        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        engine.onVisibilityChanged(false);
        assertArrayEquals(new float[] {0, 0, 0, 1}, f_2.h.clearColor, 0f);
        assertEquals(0x4100, f_2.h.clearMask);
        // The frame drew 11 decals: the backdrop first, then the 10 particles in array order.
        assertEquals(11, listener.spriteBatch.lastFrame.size());
        assertSame(listener.backdrop, listener.spriteBatch.lastFrame.get(0));
        assertSame(listener.particles[9], listener.spriteBatch.lastFrame.get(10));

        Particle particle = listener.particles[3];
        float angle = particle.rotationZ;
        float opacity = particle.alpha;
        // Run by hand after hiding, so visible is false, the frame does not post itself again, and
        // f_2.b.a() afterwards is this frame's delta.
        engine.frame.run();
        // Rotation per frame is delta × 3 × speed × direction; a 0.016 s frame with speed 2 and
        // direction -1 turns a particle by -0.096 degrees.
        assertEquals(angle + f_2.b.a() * 3f * 2f * -1f, particle.rotationZ, 1e-4f);
        assertNotEquals(opacity, particle.alpha, 0f);

        // With fading off, a frame does not advance alpha.
        listener.fading = false;
        opacity = particle.alpha;
        engine.frame.run();
        assertEquals(opacity, particle.alpha, 0f);
    }

    @Test
    public void settingsChangesApplyAndRebuildWhereTheCodeSays() {
        WallpaperEngine listener = Host.behindHashCheck(Host.start());
        SharedPreferences prefs = listener.prefs;
        prefs.edit().putString("quantity", "30").putString("color", "7").putString("type", "8")
                .putString("speed", "2.5").putBoolean("fading", false)
                .putBoolean("grid_fade_out", false).putBoolean("grid_inverse_fade", true).commit();

        listener.onSharedPreferenceChanged(prefs, "quantity");
        assertEquals(30, listener.particleCount);
        assertEquals(WallpaperEngine.State.Setup, listener.state);

        // The state is set back to Running by hand, so each later assertion shows that key's own
        // effect on the state.
        listener.state = WallpaperEngine.State.Running;
        listener.onSharedPreferenceChanged(prefs, "color");
        assertEquals(-6073670, Palette.primaryColor);
        assertEquals(WallpaperEngine.State.Setup, listener.state);

        listener.state = WallpaperEngine.State.Running;
        listener.onSharedPreferenceChanged(prefs, "type");
        assertSame(listener.textures.itemBottomRight, Palette.typeRegions);
        assertEquals(WallpaperEngine.State.Setup, listener.state);

        listener.state = WallpaperEngine.State.Running;
        listener.onSharedPreferenceChanged(prefs, "speed");
        assertEquals(2.5f, listener.speed, 0f);
        assertEquals(WallpaperEngine.State.Running, listener.state);

        listener.onSharedPreferenceChanged(prefs, "grid_inverse_fade");
        assertEquals(false, listener.gridInverseFade);
        assertEquals(WallpaperEngine.State.Running, listener.state);

        listener.onSharedPreferenceChanged(prefs, "fading");
        assertEquals(false, listener.fading);
        assertEquals(WallpaperEngine.State.Setup, listener.state);

        listener.state = WallpaperEngine.State.Running;
        prefs.edit().putBoolean("fading", true).commit();
        listener.onSharedPreferenceChanged(prefs, "fading");
        assertEquals(true, listener.fading);
        assertEquals(WallpaperEngine.State.Running, listener.state);
    }

    @Test
    public void paletteSchemesAndTypeRegions() {
        Textures textures = Host.start().listener.textures;

        Palette.setColorScheme("5");
        assertEquals(-3357153, Palette.primaryColor);
        assertEquals(Color.WHITE, Palette.secondaryColor);
        // An unknown scheme name still sets a primary colour, -16751361, rather than failing.
        Palette.setColorScheme("unknown");
        assertEquals(-16751361, Palette.primaryColor);

        Palette.setTypeRegions("6", textures);
        assertSame(textures.itemLowRight, Palette.typeRegions);
        // An unknown type likewise falls back to itemTopLeft.
        Palette.setTypeRegions("unknown", textures);
        assertSame(textures.itemTopLeft, Palette.typeRegions);
    }

    @Test
    public void particleTweenProgressesFinishesAndRepeats() {
        v0.a_2 region = Host.start().listener.textures.itemTopLeft;
        Particle particle = new Particle(16, 16, region, true);

        // The tween moves opacity from 0.8 to 0.2 over 2 s; after 1 s progress is 0.5 and alpha is
        // 0.8 + (0.2 - 0.8) × 0.5 = 0.5.
        particle.setTweenLoop(0.8f, 0.2f, 2f, true);
        particle.update(1f);
        assertEquals(0.5f, particle.progress, 0f);
        assertEquals(0.5f, particle.alpha, 1e-6f);
        // Elapsed reaches 2.5 s, past the 2 s duration: alpha stops at the end value, and the
        // extra 0.5 s is not carried into the next loop.
        particle.update(1.5f);
        assertEquals(0.2f, particle.alpha, 0f);
        // A repeating tween swaps its ends and starts again.
        assertEquals(0.2f, particle.startValue, 0f);
        assertEquals(0.8f, particle.endValue, 0f);
        assertEquals(0f, particle.elapsed, 0f);

        particle.setTweenLoop(0.8f, 0.2f, 2f, false);
        // Without repeat, the tween stops at 0.2, and later updates neither move alpha nor swap
        // the ends.
        particle.update(3f);
        particle.update(1f);
        assertEquals(0.2f, particle.alpha, 0f);
        assertEquals(0.8f, particle.startValue, 0f);
    }

    @Test
    public void opacityRampFadesOutOrInAndIsClamped() {
        WallpaperEngine listener = Host.behindHashCheck(Host.start());

        // Fade-out opacity is 1 - i × 1.4 / 45, kept within 0.1 and 0.8: index 0 gives 1, cut to
        // 0.8; index 10 gives about 0.689; index 29 gives about 0.098, raised to 0.1.
        float[] fadeOut = startingOpacities(listener);
        assertEquals(0.8f, fadeOut[0], 0f);
        assertEquals(1f - 10 * 1.4f / 45, fadeOut[10], 1e-6f);
        assertEquals(0.1f, fadeOut[29], 0f);

        // The inverse ramp is i × 1.4 / 45 within the same bounds: index 0 gives 0, raised to 0.1;
        // index 10 gives about 0.311; index 44 gives about 1.369, cut to 0.8. The default settings
        // therefore give at least 45 particles.
        listener.gridInverseFade = true;
        listener.createParticles();
        float[] inverse = startingOpacities(listener);
        assertEquals(0.1f, inverse[0], 0f);
        assertEquals(10 * 1.4f / 45, inverse[10], 1e-6f);
        assertEquals(0.8f, inverse[44], 0f);

        // Without the fade, every particle starts at the upper bound, 0.8.
        listener.gridFadeOut = false;
        listener.createParticles();
        for (float opacity : startingOpacities(listener)) assertEquals(0.8f, opacity, 0f);
    }

    @Test
    public void smoothingRefiltersOnlyTheItemTexture() {
        Textures textures = Host.start().listener.textures;
        // Kept to show that setSmoothing leaves the background texture's filter as it was.
        u0.l_2.a_2 backgroundFilter = textures.background.minFilter;

        textures.setSmoothing(true);
        assertEquals(u0.l_2.a_2.Linear, textures.items.minFilter);
        assertEquals(u0.l_2.a_2.Linear, textures.items.magFilter);
        textures.setSmoothing(false);
        assertEquals(u0.l_2.a_2.Nearest, textures.items.minFilter);
        assertEquals(u0.l_2.a_2.Nearest, textures.items.magFilter);
        assertEquals(backgroundFilter, textures.background.minFilter);
    }
}
