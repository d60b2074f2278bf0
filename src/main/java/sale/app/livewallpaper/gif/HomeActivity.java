/*
 * Shows a preview screen for the wallpaper, with buttons to open the system live wallpaper picker
 * for GifWallpaperService, close the screen, share a store link or open the developer's store
 * page. One click handler serves all four views and dispatches on the view id. The share view's
 * visibility is set once at creation from a config flag. The more-apps view is rechecked on every
 * resume because it also depends on current network connectivity.
 */
package sale.app.livewallpaper.gif;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import evratia.pixel.R;
import sale.app.livewallpaper.gif.config.AppConfig;
import sale.app.livewallpaper.gif.util.AppConstants;
import sale.app.livewallpaper.gif.util.AppUtils;

public class HomeActivity extends Activity implements View.OnClickListener {

    /**
     * Kept as a field because onResume changes its visibility after onCreate has run.
     */
    private View moreAppContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_layout);

        // The preview's drawable is cast to Animatable and started once here, so it must be
        // animatable.
        ImageView gifImageView = findViewById(R.id.gif_imageview);
        ((Animatable) gifImageView.getDrawable()).start();

        findViewById(R.id.set_button).setOnClickListener(this);
        findViewById(R.id.cancel_button).setOnClickListener(this);

        View shareContainerView = findViewById(R.id.share_container_view);
        shareContainerView.setVisibility(AppConfig.SHARE_APP_ENABLED ? View.VISIBLE : View.GONE);
        shareContainerView.setOnClickListener(this);

        moreAppContainerView = findViewById(R.id.more_app_container_view);
        moreAppContainerView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume, so the view appears or hides if connectivity changed while the
        // activity was paused.
        moreAppContainerView.setVisibility(
                AppConfig.MORE_APP_ENABLED && AppUtils.isInternetConnected(this)
                        ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_button:
                // Naming the component preselects this app's wallpaper service in the system
                // picker instead of leaving the user to find it in a list.
                Intent wallpaperIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                wallpaperIntent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(this, GifWallpaperService.class));
                startActivity(wallpaperIntent);
                break;
            case R.id.cancel_button:
                finish();
                break;
            case R.id.share_container_view:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
                // The package name is appended to the store URL constant, so the shared text
                // points at this app's own listing.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        AppConstants.PLAYSTORE_URL + getPackageName());
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
                break;
            case R.id.more_app_container_view:
                // Builds the developer page URL from the constant plus the configured account
                // name. It is opened by whichever app handles ACTION_VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        AppConstants.PLAYSTORE_DEVELOPER_URL + AppConfig.PLAYSTORE_ACCOUNT_NAME)));
                break;
        }
    }
}
