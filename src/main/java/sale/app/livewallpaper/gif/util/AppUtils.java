/*
 * Stateless static helpers that read Android system services or resources through the given
 * Context to report network connectivity, screen size class and display dimensions.
 */
package sale.app.livewallpaper.gif.util;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

public class AppUtils {

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // makes that case report false instead of throwing.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null) &&
                (activeNetwork.getState() == NetworkInfo.State.CONNECTED);
    }

    public static boolean isTabletDevice(Context context) {
        // Masking keeps only the size bits. Both LARGE and XLARGE pass the comparison, so both
        // count as tablets, while SMALL and NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getDeviceWidth(Context context) {
        WindowManager winMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Pixel width of the default display in its current orientation, so width and height swap
        // when the device rotates.
        return winMgr.getDefaultDisplay().getWidth();
    }

    public static int getDeviceHeight(Context context) {
        WindowManager winMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return winMgr.getDefaultDisplay().getHeight();
    }
}
