/*
 * Exercises the live wallpaper service under Robolectric. DitalixWallpaper creates DitalixEngine
 * instances, and the test plays the system's part by creating, sizing, showing and hiding them. It
 * then watches the shared GLEngine singleton and the static SDLActivity fields that the engines
 * write. Work runs on GLEngine's thread, so most checks poll through AppState.await. Every engine
 * made by engine() is kept so tearDown can destroy it. The last test drives WSurfaceView directly,
 * turning scroll and fling gestures into SDL offsets.
 */
package fennevio.apps.ditalix.free.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.SDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemClock;

import fennevio.apps.ditalix.free.AppState;
import fennevio.apps.ditalix.free.ui.widget.WSurfaceView;
import fennevio.apps.ditalix.free.wallpaper.DitalixEngine;
import fennevio.apps.ditalix.free.wallpaper.DitalixWallpaper;
import renderer.Renderer;
import tiny.lib.misc.utils.EventListener;
import tiny.lib.misc.utils.Events;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * The one GLEngine shared by all engines; its targets, activeTarget, paused flag and thread
     * are what the tests inspect.
     */
    private final GLEngine gl = GLEngine.getInstance();
    private DitalixWallpaper service;
    /**
     * Every engine that engine() created, in creation order, so tearDown can release them all.
     */
    private final List<WallpaperService.Engine> engines = new ArrayList<WallpaperService.Engine>();

    @Before
    public void setUp() throws Exception {
        AppState.newStart();
        service = Robolectric.buildService(DitalixWallpaper.class).create().get();
    }

    @After
    public void tearDown() {
        for (WallpaperService.Engine engine : engines) {
            // The surface is destroyed before the engine. An engine already destroyed inside a
            // test gets onDestroy a second time here.
            engine.onSurfaceDestroyed(engine.getSurfaceHolder());
            engine.onDestroy();
        }
    }

    /** The system's part: an engine created, its surface created and changed. */
    private DitalixEngine engine(int width, int height) {
        // Runs the engine's lifecycle in order: onCreate, surface created, then surface changed
        // with RGBA_8888 and the given size. The engine joins GLEngine's targets before it is ever
        // shown.
        DitalixEngine engine = (DitalixEngine) service.onCreateEngine();
        engines.add(engine);
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        return engine;
    }

    /** The system's part: what it reports as the engine's visibility, then tells the engine. */
    private static void show(WallpaperService.Engine engine, boolean visible) throws Exception {
        // Engine.isVisible() reads the private mReportedVisible field. Setting it by reflection
        // before onVisibilityChanged makes the engine's own view of its visibility agree with what
        // it is told.
        Field reported = WallpaperService.Engine.class.getDeclaredField("mReportedVisible");
        reported.setAccessible(true);
        reported.setBoolean(engine, visible);
        engine.onVisibilityChanged(visible);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        AppState.await(condition);
    }

    /**
     * Both SDLActivity.paused and GLEngine's paused flag must equal the wanted state; one of them
     * alone does not satisfy the wait.
     */
    private Callable<Boolean> paused(final boolean paused) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SDLActivity.paused == paused && gl.paused.get() == paused;
            }
        };
    }

    @Test
    public void aShownEngineStartsRenderingWithItsSurfaceAndTheCurrentTheme() throws Exception {
        // The updateTheme count before the engine exists, so a new call can be told apart from
        // earlier ones.
        final int themes = Renderer.calls("updateTheme");
        DitalixEngine engine = engine(480, 800);
        // Creating and sizing the surface is enough to register the engine as a target, before it
        // is shown.
        assertTrue(gl.targets.contains(engine));
        show(engine, true);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting on width 480 together with a new updateTheme call covers both the
                // surface size and the theme reaching the renderer.
                return SDLActivity.width == 480 && Renderer.calls("updateTheme") > themes;
            }
        });
        assertTrue(gl.thread.isAlive());
        assertEquals(800, SDLActivity.height);
        // SDL's format is GLEngine's mapping of RGBA_8888, not the raw PixelFormat constant.
        assertEquals(GLEngine.pixelFormatFor(PixelFormat.RGBA_8888), SDLActivity.format);
        // The renderer gets the depth level as the string form of the config's current depth_level
        // value.
        assertEquals(String.valueOf(AppSettings.getPrefs().getConfig().findItem("depth_level").getCurrentValue()),
                Renderer.received("setDepthLevel"));
    }

    @Test
    public void hidingPausesAndShowingResumes() throws Exception {
        DitalixEngine engine = engine(480, 800);
        show(engine, true);
        // Each step is awaited because pausing and resuming happen off the test thread.
        await(paused(false));
        show(engine, false);
        await(paused(true));
        show(engine, true);
        await(paused(false));
    }

    @Test
    public void aSecondEngineTakesOverAndADestroyedOneLeaves() throws Exception {
        DitalixEngine home = engine(480, 800);
        show(home, true);
        final DitalixEngine preview = engine(240, 400);
        show(preview, true);
        show(home, false);
        // Two engines of different sizes are shown in turn. Once the first is hidden, the second
        // must be active and unpaused, and its width of 240 must be SDL's.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return gl.activeTarget == preview && SDLActivity.width == 240 && !SDLActivity.paused;
            }
        });
        // Destroying one engine removes only it from the targets; the hidden first engine stays
        // registered.
        preview.onDestroy();
        assertFalse(gl.targets.contains(preview));
        assertTrue(gl.targets.contains(home));
    }

    @Test
    public void offsetsAndTouchesReachSdl() throws Exception {
        DitalixEngine engine = engine(400, 800);
        show(engine, true);
        // Before the offscreen setting is changed, the offsets pass through unchanged: 0.25 and
        // 0.5 reach SDL as given.
        engine.onOffsetsChanged(0.25f, 0.5f, 0.25f, 0f, -100, 0);
        assertEquals(0.25f, SDLActivity.offsetX, 0f);
        assertEquals(0.5f, SDLActivity.offsetY, 0f);
        // With offscreen mode off, the reported 0.75 no longer reaches SDL, and offsetX is
        // expected to read 0.5.
        AppSettings.setOffscreenMode(false);
        engine.onOffsetsChanged(0.75f, 0f, 0.25f, 0f, -300, 0);
        assertEquals(0.5f, SDLActivity.offsetX, 0f);

        // The system delivers touches only to a window that takes them.
        Field flags = WallpaperService.Engine.class.getDeclaredField("mWindowFlags");
        flags.setAccessible(true);
        // A zero result for FLAG_NOT_TOUCHABLE means the engine's window takes touch events.
        assertEquals(0, flags.getInt(engine) & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        long now = SystemClock.uptimeMillis();
        // Touch coordinates reach SDL as fractions of the surface: 100 over a width of 400 and 200
        // over a height of 800 both give 0.25.
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 200f, 0));
        assertEquals(MotionEvent.ACTION_DOWN, SDLActivity.touchAction);
        assertEquals(0.25f, SDLActivity.touchX, 0.0001f);
        assertEquals(0.25f, SDLActivity.touchY, 0.0001f);
    }

    @Test
    public void lowMemoryResumesTheRenderer() throws Exception {
        DitalixEngine engine = engine(480, 800);
        show(engine, true);
        show(engine, false);
        await(paused(true));
        // onLowMemory resumes the renderer even though the only engine is hidden.
        service.onLowMemory();
        await(paused(false));
    }

    @Test
    public void aWholeThemeApplyReportsStartAndDone() throws Exception {
        final List<String> events = new ArrayList<String>();
        EventListener recorder = new EventListener() {
            @Override
            public void onEvent(String event, Object... args) {
                events.add(event);
            }
        };
        // The recorder is registered before the engine exists, so the start event of apply()
        // cannot be missed.
        Events.getInstance().register(recorder, "apply_props_start", "apply_props_done");
        DitalixEngine engine = engine(480, 800);
        show(engine, true);
        AppSettings.getPrefs().getConfig().apply();
        // apply_props_start is already the first recorded event when apply() returns, while
        // apply_props_done arrives later and has to be awaited.
        assertEquals("apply_props_start", events.get(0));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains("apply_props_done");
            }
        });
    }

    @Test
    public void thePreviewScrollsAndFlingsTheOffsetsWhenScrollIsOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built outside the wallpaper service. surfaceCreated with Robolectric's fake
        // holder starts it, and offsetX then reads 0.5.
        WSurfaceView view = new WSurfaceView(activity);
        activity.setContentView(view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        view.surfaceCreated(holder);
        assertEquals(0.5f, SDLActivity.offsetX, 0f);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200f, 10f, 0);
        MotionEvent move = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100f, 10f, 0);

        // With scrolling off, the 100-pixel scroll leaves offsetX at 0.5; once scrolling is
        // enabled, the same scroll moves it to 0.54.
        view.onScroll(down, move, 100f, 0f);
        assertEquals(0.5f, SDLActivity.offsetX, 0f);
        view.setScrollEnabled(true);
        view.onScroll(down, move, 100f, 0f);
        assertEquals(0.54f, SDLActivity.offsetX, 0.0001f);

        // A fling steps the offset once a frame: a frame's time passes, then its step runs.
        view.onFling(down, move, -2000f, 0f);
        // Ten frames of 16 ms each: the fling at velocity -2000 must carry offsetX past the 0.54
        // left by the scroll.
        for (int frame = 0; frame < 10; frame++) {
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(SDLActivity.offsetX > 0.54f);
        // Ends the surface that surfaceCreated started above.
        view.surfaceDestroyed(holder);
    }
}
