/*
 * Robolectric tests for the wallpaper service. They check its manifest registration as a live
 * wallpaper, that drawFrame stretches the GIF over the whole display, and that the redraw loop
 * stays scheduled only while the engine is visible. Native graphics mode makes drawing write real
 * pixels into a bitmap. Engines are built directly through createEngine rather than being bound by
 * a wallpaper host.
 */
package sale.app.livewallpaper.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import evratia.pixel.R;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import sale.app.livewallpaper.gif.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifWallpaperServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Calls onCreate by hand so the engine loads its drawable, as it would when the system creates
     * it.
     */
    private static GifWallpaperService.GifEngine createEngine() {
        GifWallpaperService service = Robolectric.setupService(GifWallpaperService.class);
        GifWallpaperService.GifEngine engine =
                (GifWallpaperService.GifEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        return engine;
    }

    @Test
    public void isRegisteredAsALiveWallpaper() {
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        // Exactly one service must answer the wallpaper interface, so a second registration would
        // fail this test.
        assertEquals(1, services.size());
        assertEquals(GifWallpaperService.class.getName(), services.get(0).serviceInfo.name);
        // The system binds wallpaper services only if they are protected by BIND_WALLPAPER.
        assertEquals(Manifest.permission.BIND_WALLPAPER, services.get(0).serviceInfo.permission);
        assertEquals(R.xml.live_wallpaper, services.get(0).serviceInfo.metaData
                .getInt(WallpaperService.SERVICE_META_DATA));
    }

    @Test
    public void drawsTheGifScaledToTheDisplay() {
        int width = AppUtils.getDeviceWidth(context);
        int height = AppUtils.getDeviceHeight(context);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        createEngine().drawFrame(new Canvas(bitmap));
        // Checks opposite corners of the bitmap. Both hold the expected color only if the bounds
        // span the full display width and height.
        assertEquals(0xFFE53935, bitmap.getPixel(0, 0));
        assertEquals(0xFFE53935, bitmap.getPixel(width - 1, height - 1));
    }

    @Test
    public void keepsDrawingWhileVisibleAndStopsWhenHidden() {
        GifWallpaperService.GifEngine engine = createEngine();
        engine.onVisibilityChanged(true);
        // A nonzero next task time means draw posted the delayed redraw to the main looper.
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        engine.onVisibilityChanged(false);
        // Zero means nothing is queued, so hiding the engine removed the pending redraw.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
