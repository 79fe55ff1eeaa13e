/*
 * Wraps Glide image loads in one shared instance. It returns without loading when an activity host
 * is destroyed or a fragment host has no context.
 */
package com.lanletix.ota.tools;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images with Glide, skipping hosts that are already gone.
 */
public class GlideLoadUtils {
    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    public void glideLoad(Context context, String url, ImageView imageView) {
        glideLoad(context, url, imageView, new RequestOptions());
    }

    public void glideLoad(Context context, String url, ImageView imageView, RequestOptions options) {
        // Glide refuses to start a load for a destroyed activity, so such calls return here; any
        // other context always loads.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public void glideLoad(Fragment fragment, String url, ImageView imageView) {
        // A fragment without a context is not attached. This overload also applies no
        // RequestOptions.
        if (fragment.getContext() == null) {
            return;
        }
        Glide.with(fragment).load(url).into(imageView);
    }
}
