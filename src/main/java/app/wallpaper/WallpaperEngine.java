package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import javax.microedition.khronos.opengles.GL10;

import q0.f_2;
import q0.i_2;

import r0.q_2;

import z0.g_2;

///////////////////////////////////////////////////////////////////////////////
/// The engine is responsible for 3d scene lifecycle
public class WallpaperEngine extends i_2 implements SharedPreferences.OnSharedPreferenceChangeListener, q0.b_2, q_2 {

    ///////////////////////////////////////////////////////////////////////////////
    /// Engine state enumerator
    public enum State {Setup, Running}

    /**
     * Setup means the scene must be rebuilt before the next draw; q() draws nothing until
     * setupScene switches this to Running.
     */
    public State state = State.Setup;

    ///////////////////////////////////////////////////////////////////////////////
    /// Engine flags/variables
    public WallpaperService service;
    public SharedPreferences prefs;
    public Textures textures = new Textures();

    public o0.b_2 modelBatch;
    public w0.b_2 spriteBatch;
    public u0.i_2 camera;
    public y0.a_2 inputProcessor;
    public TouchListener touchListener;

    public g_2 mesh;
    public boolean paused = false;
    /**
     * Starts true. c() clears it on its fifth call while running and nothing sets it back; j()
     * only resets the counter.
     */
    public boolean warmingUp;

    public int fps = 30;
    public float frameDelta;
    public int frameDelayMs = 0;
    public long lastFrameMs = 0;
    public long frameTimeMs = 0;

    public float cameraOffset = 0.0F;
    public Boolean cameraMovement = true;
    public float cameraLength = 200f;
    public float cameraCenter = 0f;
    public float cameraTarget = 0f;
    public float cameraSpan = 0f;
    public int warmupFrames;
    public float parallax;

    public Particle[] particles = null;
    public w0.a_2 backdrop;

    public int particleCount = 45;
    public boolean gridFadeOut = true;
    public boolean gridInverseFade = false;
    public boolean fading = true;
    public boolean gridBrightness = true;
    public Boolean customColor = false;

    public float direction = 1f;
    public float speed = 1f;

    public WallpaperEngine(WallpaperService service) {
        this.service = service;
        this.warmingUp = true;
        this.warmupFrames = 0;

        this.prefs = this.service.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Called in the case of the parallax type scrolling used in launcher
    /// so that the camera moves with the screens, if enabled in settings.
    @Override
    public void c(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset)
    {
        // Offsets delivered before the first scene is built are ignored and don't count toward
        // warm-up.
        if (state != State.Running) return;

        //--Switch warm up off once we do a certain number of frames
        if (warmupFrames > 3) {
            warmingUp = false;
        }else{
            warmupFrames++;
        }

        //--Set camera scroll pitch
        if (!warmingUp) {
            if (!paused && cameraMovement) {
                cameraOffset = xOffset * (o0.c_2.c() - o0.c_2.b());
                // cameraOffset is 0 when xOffset is 0 or c() equals b(), and the target is then
                // left where it was.
                if (cameraOffset != 0) {
                    // xOffset runs 0..1 across launcher screens and maps to center ± half the
                    // length: with length 200, 0.25 gives +50 and 1.0 gives -100.
                    cameraTarget = cameraCenter + (0.5f - xOffset) * cameraLength;
                }
            } else {
                // When paused or with movement off, the camera target returns to the center.
                cameraOffset = (o0.c_2.c() - o0.c_2.b()) / 2.0f;
                cameraTarget = cameraCenter;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Called when the engine is created: loads textures, registers the
    /// input listener and reads the preferences
    @Override
    public void k() {
        //-- Load textures and construct TextureRegions
        textures.load();

        //--Construct the desired InputAdapter
        touchListener = new TouchListener();
        inputProcessor = new y0.a_2(touchListener);
        f_2.d.a(inputProcessor);

        //--Tell the screen setup whether we're in landscape
        o0.c_2.d(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        //--Only listen for preference changes when the package name has the expected length
        if (service.getPackageName().length() == 36) {
            prefs.registerOnSharedPreferenceChangeListener(this);
        }

        //--First time load prefs and set a default scene
        onSharedPreferenceChanged(prefs, "");
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Handle changes to SharedPreferences updating our own variables and
    /// managing whether the scene gets re-constructed
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        //--Run this only if we're running the holo package
        if (!"com.example.livewallpaper.holo".equals(service.getPackageName())) return;

        //--First run so we reset the particles/scene based on preferences
        if (key.equals("")) {
            // Numeric settings are stored as strings, so a non-numeric value throws
            // NumberFormatException, and an fps of 0 throws at 1000 / fps.
            customColor = prefs.getBoolean("custom_color", false);
            if (customColor) {
                Palette.primaryColor = prefs.getInt("select_color", Color.DKGRAY);
            } else {
                Palette.setColorScheme(prefs.getString("color", "6"));
            }
            cameraMovement = prefs.getBoolean("camera_movement", true);
            cameraLength = Float.valueOf(prefs.getString("camera_length", "200"));
            // Stores one of the loaded regions, so it relies on k() having called textures.load()
            // first.
            Palette.setTypeRegions(prefs.getString("type", "2"), textures);
            particleCount = Integer.valueOf(prefs.getString("quantity", "45"));
            direction = Float.valueOf(prefs.getString("direction", "1"));
            speed = Float.valueOf(prefs.getString("speed", "1"));
            gridFadeOut = prefs.getBoolean("grid_fade_out", true);
            gridInverseFade = prefs.getBoolean("grid_inverse_fade", false);
            fading = prefs.getBoolean("fading", true);
            gridBrightness = prefs.getBoolean("grid_brightness", true);
            fps = Integer.valueOf(prefs.getString("fps", "30"));
            lastFrameMs = System.currentTimeMillis();
            // Integer division: 30 fps gives 33 ms and 60 gives 16.
            frameDelayMs = 1000 / fps;
            state = State.Setup;
            return;
        }

        if (key.equals("smooth")) {
            state = State.Setup; //--Texture filtering is applied during setup
            return;
        }
        if (key.equals("fps")) {
            // Only pacing changes; the frame timer restarts from now.
            fps = Integer.valueOf(prefs.getString("fps", "30"));
            lastFrameMs = System.currentTimeMillis();
            frameDelayMs = 1000 / fps;
            return;
        }
        if (key.equals("color")) {
            Palette.setColorScheme(prefs.getString("color", "6"));
            state = State.Setup;
            return;
        }
        if (key.equals("camera_movement")) {
            // Camera settings take effect on the next offset callback without a rebuild.
            cameraMovement = prefs.getBoolean("camera_movement", true);
            return;
        }
        if (key.equals("camera_length")) {
            // No rebuild here, so the scroll limits from setupScroll keep the old length until
            // something else triggers setup.
            cameraLength = Float.valueOf(prefs.getString("camera_length", "200"));
            return;
        }
        if (key.equals("type")) {
            Palette.setTypeRegions(prefs.getString("type", "Type 2"), textures);
            state = State.Setup;
            return;
        }
        if (key.equals("quantity")) {
            particleCount = Integer.valueOf(prefs.getString("quantity", "45"));
            state = State.Setup;
            return;
        }
        if (key.equals("direction")) {
            // Direction and speed are read every frame in q(), so no rebuild is needed.
            direction = Float.valueOf(prefs.getString("direction", "1"));
            return;
        }
        if (key.equals("speed")) {
            speed = Float.valueOf(prefs.getString("speed", "1"));
            return;
        }
        if (key.equals("grid_fade_out")) {
            gridFadeOut = prefs.getBoolean("grid_fade_out", true);
            gridInverseFade = prefs.getBoolean("grid_inverse_fade", false);
            state = State.Setup;
            return;
        }
        if (key.equals("grid_inverse_fade")) {
            gridFadeOut = prefs.getBoolean("grid_fade_out", true);
            // Inverse fade only matters while fade-out is on; with fade-out off, the new value
            // isn't read and no rebuild happens.
            if (!gridFadeOut) return;
            gridInverseFade = prefs.getBoolean("grid_inverse_fade", false);
            state = State.Setup;
            return;
        }
        if (key.equals("fading")) {
            fading = prefs.getBoolean("fading", true);
            // Turning fading on needs no rebuild because update() resumes the tweens; turning it
            // off rebuilds so particles return to their starting opacity.
            if (!fading) state = State.Setup;
            return;
        }
        if (key.equals("grid_brightness")) {
            gridBrightness = prefs.getBoolean("grid_brightness", true);
            state = State.Setup;
            return;
        }
        if (key.equals("custom_color") || key.equals("select_color")){
            // select_color only sets the primary color; the secondary keeps its previous value.
            customColor = prefs.getBoolean("custom_color", false);
            if (customColor) {
                Palette.primaryColor = prefs.getInt("select_color", Color.DKGRAY);
            } else {
                Palette.setColorScheme(prefs.getString("color", "5"));
            }
            state = State.Setup;
            return;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Stores the flag that keeps the camera centered
    @Override
    public void h(boolean pause) {
        if (pause) {
            paused = true;
        } else {
            paused = false;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Called when the surface view resizes the engine
    @Override
    public void i(int width, int height) {
        updateScreenSize();
    }

    @Override
    public void a() {

    }

    @Override
    public void f(int x, int y) {

    }

    ///////////////////////////////////////////////////////////////////////////////
    /// The method called each frame to do drawing work
    @Override
    public void q() {
        //--If the scene is in Setup state, first construct a new scene
        //--NOTE: Setup does not mean the same thing as surface created
        if (state == State.Setup) {
            // If the package name hash doesn't match, setupScene leaves state at Setup and every
            // frame returns below without drawing.
            setupScene();
        }

        //--If scene is still in setup state, stop q()
        if (state != State.Running) return;

        //--Set frameDelta for fading/movement speed purposes
        frameDelta = f_2.b.a();

        //--Clear the color and depth buffers
        f_2.h.glClearColor(0, 0, 0, 1);
        f_2.h.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        //--Move camera to begin drawing
        parallax = (Math.abs(cameraTarget) * .5f - camera.a.c) * 0.2f;
        camera.c(parallax, parallax, parallax);
        camera.a(0, 0, 0);
        camera.d();

        //--Draw backdrop
        spriteBatch.a(backdrop);

        //--Draw sprites
        for (int i = 0; i < particles.length; i++) {
// With fading off, the tweens hold their current opacity, while g() still runs every frame scaled
// by 3 × speed × direction; direction -1 reverses it and 0 stops it.
if(fading){particles[i].update(frameDelta * speed);}
            particles[i].g(frameDelta * 3f * speed * direction);
            spriteBatch.a(particles[i]);
        }
        spriteBatch.d();

        //--Sleep till time for next frame
        try {
            // Sleeps only the rest of the frame budget: a 33 ms budget with 20 ms elapsed sleeps
            // 13. An overrun frame doesn't sleep and the excess isn't carried over.
            frameTimeMs = System.currentTimeMillis() - lastFrameMs;
            if (frameTimeMs < frameDelayMs) {
                Thread.sleep(frameDelayMs - frameTimeMs);
                lastFrameMs = System.currentTimeMillis();
            }else{
                lastFrameMs = System.currentTimeMillis();
            }
        } catch (Throwable e) {
            // An interrupted sleep is printed and the frame ends normally.
            e.printStackTrace();
        }
    }

    @Override
    public void n() {

    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Resets the warm up frame counter
    @Override
    public void j() {
        // Only the counter is reset; warmingUp stays false once c() has cleared it.
        warmupFrames = 0;
    }

    public final void updateScreenSize() {
        // The old size and orientation are captured before the refresh; any difference afterwards
        // forces a rebuild on the next frame.
        int oldWidth = o0.c_2.c();
        int oldHeight = o0.c_2.a();
        boolean oldLandscape = o0.c_2.a;

        o0.c_2.f(800, 480);
        o0.c_2.e(((WindowManager) service.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation());
        o0.c_2.d(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);

        //--Check if a major change has been made to screen size setup if so rebuild the scene
        if (o0.c_2.a != oldLandscape || o0.c_2.c() != oldWidth || o0.c_2.a() != oldHeight) {
            state = State.Setup;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Rebuild the camera, batches and particles; only runs for the expected
    /// package name hash
    public void setupScene() {
        textures.setSmoothing(prefs.getBoolean("smooth", true));

        // The scene is built only for a package name with this hash code; any other leaves state
        // at Setup.
        switch (service.getPackageName().hashCode()) {
            case 456718799:
                o0.c_2.f(800, 480);

                //--Create a camera instance
                if (camera == null) {
                    // The camera is created once and reused, so its fields are reassigned on every
                    // rebuild; 30 applies when c() is less than a(), and 15 otherwise.
                    camera = new u0.i_2(o0.c_2.c() < o0.c_2.a() ? 30f : 15f, o0.c_2.c(), o0.c_2.a());
                }
                camera.o = o0.c_2.c() < o0.c_2.a() ? 30.0f : 15.0f;
                camera.j = o0.c_2.c();
                camera.k = o0.c_2.a();
                camera.h = 0.1f;
                camera.i = 10000f;

                //--Position the camera and point it down the z axis
                camera.a.l(0, 0, 1000);
                camera.b.l(0, 0, -1);
                camera.d();

                //--Create a SpriteBatch
                if (spriteBatch != null) {
                    // The previous sprite batch is handled before the model batch it was built
                    // from, and then both are replaced on the current camera.
                    spriteBatch.c();
                }
                if (modelBatch != null) {
                    modelBatch.h();
                }
                modelBatch = new o0.b_2(camera);
                spriteBatch = new w0.b_2(modelBatch);

                //--Create the particles
                createParticles();
                // Running is set only after createParticles returns, so q() never draws a
                // half-built scene.
                state = State.Running;
                return;
            default:
                break;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Create the backdrop and the particles
    public final void createParticles() {
        //--Run this only if we're running the holo package
        if (!"com.example.livewallpaper.holo".equals(service.getPackageName())) return;

        //--Create a backdrop sprite
        mesh = new g_2();
        backdrop = w0.a_2.d(o0.c_2.b() * 0.7f, o0.c_2.b() * 0.7f, textures.backgroundGrid, false);
        backdrop.i(
                Color.red(Palette.primaryColor) / 255f,
                Color.green(Palette.primaryColor) / 255f,
                Color.blue(Palette.primaryColor) / 255f,
                1f
        );
        backdrop.j(0, 0, 0);

        // spacer reduces to 360/7.5 = 48 degrees for any count. With 45 particles, spread is 4 and
        // zStep is 16, so particle i sits at angle 48i, radius 4i and depth 16i (the last at
        // radius 176, depth 704). A count of 0 divides by zero but leaves an empty array, so the
        // loop never runs.
        float spacer = 360f / particleCount * (particleCount / 7.5f);
        float spread = 360f / particleCount / 2f;
        float zStep = 360f / particleCount * 2f;
        particles = new Particle[particleCount];
        float x = 0f;
        float y = 0f;
        float z = 0f;
        for (int i = 0; i < particles.length; i++) {
            x = (float) Math.cos(i * spacer * Math.PI / 180) * spread * i;
            y = (float) Math.sin(i * spacer * Math.PI / 180) * spread * i;
            z = i * zStep;

            //--Alpha amount
            float a = 0.8f;
            // Alpha falls by 1.4/n per particle (or rises with inverse fade) and is clamped to
            // 0.1..0.8. With 45 particles, fade-out gives 0.8 at i=0, about 0.69 at i=10, and 0.1
            // from i=29 on.
            if (gridFadeOut) {
                if (gridInverseFade) {
                    a = (i * 1.4f / particleCount);
                } else {
                    a = 1f - (i * 1.4f / particleCount);
                }
            }
            if (a <= .1f) a = .1f;
            if (a >= .8f) a = .8f;

            //--Setup a new sprite
            float size = 16f + (i * 4f);
            particles[i] = new Particle(size > 64f ? 64f : size, size > 64f ? 64f : size, Palette.typeRegions, true);

            //--Animate sprite
            particles[i].setTweenLoop(a, 0.02f, 1.5f + (float) (Math.random() * 2.0), true);
            if (gridBrightness) {
                // With GL_ONE as the destination, sprites add onto what is behind them instead of
                // covering it.
                particles[i].h(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
            }
            // Called after setTweenLoop so the color is applied with the tween's starting opacity.
            particles[i].setColor(Palette.secondaryColor);
            particles[i].j(x, y, z);

            //--Offset back toward the center
            particles[i].f = new z0.f_2(-x, -y);
            particles[i].f(10);
        }

        // Scroll limits are recomputed on every rebuild from the current cameraCenter and
        // cameraLength.
        touchListener.setupScroll(5);
    }

    ///////////////////////////////////////////////////////////////////////////////
    /// Discrete "screen" scrolling TouchListener
    public class TouchListener implements y0.a_2.b_2 {
        ///////////////////////////////////////////////////////////////////////////////
        /// TouchListener properties
        public boolean touching = false;

        public int snapCount = 5;
        public float basis = 0f;
        public float target = 0f;
        public float upperLimit = 0f;
        public float lowerLimit = 0f;
        public float lastDelta = 0f;
        public float velocity = 0f;
        public float maxStep = 0f;
        public float scrollScale = 3f;

        
        public void setupScroll(int screenCount) {
            basis = o0.c_2.b();
            // The divisor is screenCount - 1, which is 4 for five screens; a single screen would
            // divide by zero.
            maxStep = Math.abs(((o0.c_2.c() - basis) * 0.6f) / (screenCount - 1));
            target = cameraCenter;
            cameraSpan = (cameraLength * 0.5f);
            // The limits are center ± half the length, so length 200 gives ±100.
            upperLimit = cameraCenter + (cameraSpan * 1f);
            lowerLimit = cameraCenter - (cameraSpan * 1f);
        }


        ///////////////////////////////////////////////////////////////////////////////
        /// Touch listener callback
        @Override public boolean b(float x, float y, int pointer) {
            touching = true;
            return false;
        }

        @Override public void a() { }

        @Override
        public boolean c(float velocityX, float velocityY) {
            return false;
        }

        @Override
        public boolean d(z0.f_2 initialPointer1, z0.f_2 initialPointer2, z0.f_2 pointer1, z0.f_2 pointer2) {
            return false;
        }

        @Override
        public boolean e(float x, float y, int pointer, int button) {
            if (state != State.Running) return false;
            // Lifting the finger clears velocity so the next drag starts fresh.
            touching = false;
            velocity = 0f;

            return false;
        }

        @Override
        public boolean f(float x, float y, float deltaX, float deltaY) {
            if (state != State.Running) return false;

            //--Executes a discrete scroll mode of the camera
            if (warmingUp) {
                if (!paused && cameraMovement) {
                    if(deltaX != 0) {
                        // Each drag event moves a fixed 3 units whatever its distance. velocity
                        // accumulates these steps, and a reversal zeroes it instead of moving. The
                        // target advances only while |velocity| stays within maxStep, so a maxStep
                        // of 30 allows 10 steps in one direction.
                        lastDelta = (deltaX > 0) ? scrollScale : -scrollScale;

                        velocity += lastDelta;
                        if (lastDelta < 0) {
                            if (velocity > 0) {
                                velocity = 0;
                            } else {
                                if (velocity >= -maxStep) {
                                    target += lastDelta;
                                }
                            }
                        } else {
                            if (lastDelta > 0) {
                                if (velocity < 0) {
                                    velocity = 0;
                                } else {
                                    if (velocity <= maxStep) {
                                        target += lastDelta;
                                    }
                                }
                            }
                        }
                        // Clamped to the limits set in setupScroll.
                        if (target >= upperLimit) {
                            target = upperLimit;
                        } else {
                            if (target <= lowerLimit) {
                                target = lowerLimit;
                            }
                        }
                        cameraTarget = target;
                    }
                } else {
                    // When paused or with movement off, both targets snap to the center.
                    cameraTarget = target = cameraCenter;
                }
            }

            return false;
        }

        @Override
        public boolean g(float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public boolean h(float amountX, float amountY) {
            return false;
        }

        @Override
        public boolean i(float x, float y, int pointer, int button) {
            return false;
        }
    }
}
