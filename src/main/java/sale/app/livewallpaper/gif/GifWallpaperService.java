/*
 * Runs a live wallpaper that plays an animated drawable loaded from a raw resource. Each engine
 * starts the animation when shown. It then redraws by posting draw to a main-thread handler every
 * FRAME_DELAY_MILLIS. When the engine is hidden or its surface is destroyed, it stops the
 * animation and drops any pending redraw. The visible flag is the shared state that decides
 * whether a finished draw schedules the next one.
 */
package sale.app.livewallpaper.gif;

import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import evratia.pixel.R;
import sale.app.livewallpaper.gif.util.AppUtils;

public class GifWallpaperService extends WallpaperService {

    /**
     * A 40 ms gap between frames gives at most 25 redraws a second.
     */
    private static final long FRAME_DELAY_MILLIS = 40;

    @Override
    public Engine onCreateEngine() {
        return new GifEngine();
    }

    class GifEngine extends Engine {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable drawRunnable = this::draw;
        private Drawable gif;
        private boolean visible;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The later casts to Animatable assume that this resource decodes to an animatable
            // drawable.
            gif = getDrawable(R.raw.gif_image);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                ((Animatable) gif).start();
                draw();
            } else {
                stopDrawing();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            stopDrawing();
        }

        private void stopDrawing() {
            handler.removeCallbacks(drawRunnable);
            ((Animatable) gif).stop();
        }

        /**
         * Draws one frame and reschedules itself. Removing the callback first keeps at most one
         * redraw queued, even when onVisibilityChanged(true) calls draw while a post is still
         * pending.
         */
        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            // lockCanvas can return null while the surface is not ready. The frame is then
            // skipped, but the loop still reschedules.
            if (canvas != null) {
                try {
                    drawFrame(canvas);
                } finally {
                    // Unlocking in finally posts the canvas even if drawing throws, so the surface
                    // is never left locked.
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            handler.removeCallbacks(drawRunnable);
            if (visible) {
                handler.postDelayed(drawRunnable, FRAME_DELAY_MILLIS);
            }
        }

        /**
         * Sets the bounds to the full display size on every frame. The drawable is therefore
         * stretched over the whole screen whatever its own size.
         */
        void drawFrame(Canvas canvas) {
            gif.setBounds(0, 0, AppUtils.getDeviceWidth(GifWallpaperService.this),
                    AppUtils.getDeviceHeight(GifWallpaperService.this));
            gif.draw(canvas);
        }
    }
}
