package sale.app.livewallpaper.gif.util;

public class AppConstants {

    /**
     * Prefix only; callers append the package name, e.g. "...details?id=" plus the app's package.
     */
    public static final String PLAYSTORE_URL = "http://play.google.com/store/apps/details?id=";

    /**
     * Prefix only; callers append the developer's account name.
     */
    public static final String PLAYSTORE_DEVELOPER_URL = "http://play.google.com/store/apps/developer?id=";
}
