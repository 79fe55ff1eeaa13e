/*
 * Holds one app-wide image loader in a static field; the app supplies display and cache lookup
 * through the ImageLoader interface.
 */
package xc.lanletix.lib_ninegridview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Grid of up to nine images; the app supplies how images are loaded.
 */
public class NineGridView {
    private static ImageLoader sImageLoader;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        // Each call replaces the previous loader.
        sImageLoader = imageLoader;
    }
}
