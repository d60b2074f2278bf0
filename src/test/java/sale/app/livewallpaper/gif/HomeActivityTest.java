/*
 * Robolectric tests that run HomeActivity through its lifecycle, click each view and inspect the
 * intent the activity tried to start, using the shadow activity. They cover the animating preview,
 * the picker intent naming this service, finishing on cancel, the share chooser wrapping a
 * text/plain send intent, and the more-apps link together with its hiding when no network is
 * active. The expected strings depend on app resources, the package name and config constants.
 */
package sale.app.livewallpaper.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedImageDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import evratia.pixel.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    private static HomeActivity start() {
        // setup() runs create, start and resume, so onResume's visibility check has already run.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static Intent click(HomeActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Returns the next started intent from the shadow, which is null if the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsWithTheGifAnimating() {
        ImageView gif = start().findViewById(R.id.gif_imageview);
        assertTrue(gif.getDrawable() instanceof AnimatedImageDrawable);
        // isRunning proves that the start call in onCreate reached the drawable.
        assertTrue(((AnimatedImageDrawable) gif.getDrawable()).isRunning());
    }

    @Test
    public void setOpensTheLiveWallpaperPickerForThisService() {
        Intent intent = click(start(), R.id.set_button);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName component = intent.getParcelableExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // The flattened form is the package, a slash and the class name, which shows the component
        // points at this app's own service.
        assertEquals("evratia.pixel/sale.app.livewallpaper.gif.GifWallpaperService",
                component.flattenToString());
    }

    @Test
    public void cancelFinishes() {
        HomeActivity activity = start();
        activity.findViewById(R.id.cancel_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOpensAChooserOnTheStoreLink() {
        Intent chooser = click(start(), R.id.share_container_view);
        // Sharing wraps the send intent in a chooser, so the actual payload has to be read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Pixel, a GIF live wallpaper", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://play.google.com/store/apps/details?id=evratia.pixel",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensTheDeveloperPageOnlineAndIsHiddenOffline() {
        Intent intent = click(start(), R.id.more_app_container_view);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/developer?id=ExampleDeveloper",
                intent.getDataString());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes isInternetConnected false. The freshly started
        // activity's onResume must then hide the view.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(View.GONE, start().findViewById(R.id.more_app_container_view).getVisibility());
    }
}
