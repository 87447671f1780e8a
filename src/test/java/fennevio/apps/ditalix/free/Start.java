/*
 * Runs one long scenario that boots the wallpaper service and then each screen in turn, letting
 * real time and the main looper advance between steps. It draws each screen's window into a PNG,
 * then prints what the renderer holds for every name in SETTERS. The store is bound first so
 * billing has a service to reach, and the engine reaches a visible 720 by 1280 surface before any
 * screen opens. Each screen is shown, given time through run(), then captured through shoot().
 */
package fennevio.apps.ditalix.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import fennevio.apps.ditalix.free.ui.ThemePreviewActivity;
import fennevio.apps.ditalix.free.ui.ThemesShopActivity;
import fennevio.apps.ditalix.free.ui.WallpaperSettingsActivity;
import fennevio.apps.ditalix.free.ui.widget.WSurfaceView;
import fennevio.apps.ditalix.free.wallpaper.DitalixWallpaper;
import renderer.Renderer;
import tiny.lib.misc.TinyMiscApp;
import unnamed.ThemeManager;

/**
 * Starts the program the way its host does, under Robolectric: the Application, the wallpaper
 * service with one engine whose surface shows, then the settings screen, the shop and a theme's
 * preview. It writes a screenshot of each screen to target/screenshots and prints what the
 * renderer stand-in received. Not a test: the README's start command runs it with JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Looked up with Renderer.received only after all screens have run, so each printed line
     * reports what the renderer has for that name at the end.
     */
    private static final String[] SETTERS = {"setShapeId", "setStyle", "setGlowPower", "setUserImage", "setNeedGlowColor",
        "setGlowColor", "setColorRate", "setBackRate", "setShapeRate", "setShapeAlpha", "setShapeBrigness", "setBeginLevel",
        "setDepthLevel", "setAnimLines", "setAnimRandom", "setAnimMatrix", "setEnvForce", "setTouchEffect", "setTouchMode",
        "setRestartMode", "updateTheme"};

    @Test
    public void start() throws Exception {
        AppState.store();

        // The system starts the wallpaper service and shows one engine.
        DitalixWallpaper service = Robolectric.buildService(DitalixWallpaper.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        // Lifecycle calls in the system's order: create, surface created, surface changed to 720
        // by 1280, then visibility.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280);
        // mReportedVisible is what the engine's isVisible() returns. Setting it before
        // onVisibilityChanged(true) makes the engine read as visible, as the system would have
        // marked it.
        Field reported = WallpaperService.Engine.class.getDeclaredField("mReportedVisible");
        reported.setAccessible(true);
        reported.setBoolean(engine, true);
        engine.onVisibilityChanged(true);
        run(1000);

        Activity settings = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
        AppState.showSurface((WSurfaceView) settings.findViewById(R.id.previewView), true);
        run(500);
        shoot(settings, "settings");

        // On a large screen the settings screen shows the theme settings beside the selection.
        RuntimeEnvironment.setQualifiers("+large-land");
        Activity large = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
        AppState.showSurface((WSurfaceView) large.findViewById(R.id.previewView), true);
        run(500);
        shoot(large, "settings-large");
        RuntimeEnvironment.setQualifiers("+normal-port");

        Activity shop = Robolectric.buildActivity(ThemesShopActivity.class).setup().get();
        run(1000);
        shoot(shop, "shop");

        Activity preview = Robolectric.buildActivity(ThemePreviewActivity.class, ThemePreviewActivity.createIntent(
                ThemeManager.findThemeByName(TinyMiscApp.getString(R.string.managed_item_theme_box)))).setup().get();
        AppState.showSurface((WSurfaceView) preview.findViewById(R.id.previewView), true);
        run(1000);
        shoot(preview, "preview");

        for (String setter : SETTERS) {
            System.out.println("renderer received " + setter + ": " + Renderer.received(setter));
        }
    }

    /** Lets the main looper and the app's threads run for a while. */
    private static void run(long millis) throws InterruptedException {
        // Advances the looper clock and real time together in 50 ms steps, so run(1000) makes 20
        // steps. A length not divisible by 50 rounds up: 120 takes three steps.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // A final idle runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void shoot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument of 100 has no effect on the file.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: " + file.getPath());
    }
}
