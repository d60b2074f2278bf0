/*
 * Robolectric tests for the AppUtils connectivity, tablet and display-size helpers. Connectivity
 * is faked through the ConnectivityManager shadow. Screen size, density and orientation are
 * changed through resource qualifiers, and the assertions show that the helpers follow those
 * changes.
 */
package sale.app.livewallpaper.gif.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void setActiveNetwork(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /**
     * Builds a Wi-Fi network info whose detailed state agrees with the coarse state, so only the
     * CONNECTED input looks connected either way.
     */
    private static NetworkInfo network(NetworkInfo.State state) {
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        // Zero is the subtype and true marks the network as available, leaving the state as the
        // only difference between cases.
        return ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0,
                true, state);
    }

    @Test
    public void isInternetConnectedOnlyWhileTheActiveNetworkIsConnected() {
        setActiveNetwork(network(NetworkInfo.State.CONNECTED));
        assertTrue(AppUtils.isInternetConnected(context));

        // A null active network must count as offline rather than throw.
        setActiveNetwork(null);
        assertFalse(AppUtils.isInternetConnected(context));

        setActiveNetwork(network(NetworkInfo.State.DISCONNECTED));
        assertFalse(AppUtils.isInternetConnected(context));
    }

    @Test
    public void isTabletDeviceForLargeAndXlargeScreensOnly() {
        // Only the large and xlarge screen-size qualifiers should count as tablets. Normal should
        // not.
        RuntimeEnvironment.setQualifiers("normal");
        assertFalse(AppUtils.isTabletDevice(context));

        RuntimeEnvironment.setQualifiers("large");
        assertTrue(AppUtils.isTabletDevice(context));

        RuntimeEnvironment.setQualifiers("xlarge-long");
        assertTrue(AppUtils.isTabletDevice(context));
    }

    @Test
    public void deviceSizeIsTheDisplaysPixelsAndSwapsInLandscape() {
        // At mdpi one dp is one pixel, so 320 by 480 dp gives 320 by 480 pixels.
        RuntimeEnvironment.setQualifiers("w320dp-h480dp-port-mdpi");
        assertEquals(320, AppUtils.getDeviceWidth(context));
        assertEquals(480, AppUtils.getDeviceHeight(context));

        // The leading plus changes only the orientation on top of the earlier qualifiers, so width
        // and height swap to 480 and 320.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(480, AppUtils.getDeviceWidth(context));
        assertEquals(320, AppUtils.getDeviceHeight(context));
    }
}
