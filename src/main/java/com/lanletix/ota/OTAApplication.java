/*
 * Application subclass that runs once per process. It publishes itself and the application context
 * through static getters, then starts the Retrofit manager, crash reporting, MMKV storage and the
 * nine-grid image loader. It also keeps the platform coin name in memory and falls back to
 * Constant.PTB_NAME when none has been set.
 */
package com.lanletix.ota;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.lanletix.ota.net.RetrofitServiceManager;
import com.lanletix.ota.tools.GlideLoadUtils;
import com.lanletix.ota.tools.MMKVTools;
import com.tencent.bugly.Bugly;

import xc.lanletix.lib_ninegridview.view.NineGridView;

public class OTAApplication extends Application {

    private static final String TAG = "NTMApplication";
    /**
     * Both statics are null until onCreate runs, so getInstance and getContext must not be relied
     * on earlier.
     */
    private static OTAApplication INSTANCE;
    private static Context mContext;

    private String coin_ptb;//平台币名称

    @Override
    public void onCreate() {
        super.onCreate();
        // These are assigned before the initialisers below, so getContext and getInstance already
        // return non-null while those calls run.
        mContext = getApplicationContext();
        INSTANCE = this;
        RetrofitServiceManager.initialize(this);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        MMKVTools.init(this);
        // The loader is set statically, so every NineGridView in the app loads through Glide and
        // shows no_banner on error.
        NineGridView.setImageLoader(new GlideImageLoader());
    }

    public static Context getContext() {
        return mContext;
    }

    public static OTAApplication getInstance() {
        return INSTANCE;
    }

    /**
     * TextUtils.isEmpty covers both null and "". After setCoin_ptb("") this still returns
     * Constant.PTB_NAME.
     */
    public String getCoin_ptb(){
        if (TextUtils.isEmpty(coin_ptb)){
            return Constant.PTB_NAME;
        }
        return coin_ptb;
    }

    public void setCoin_ptb(String coin_ptb) {
        this.coin_ptb = coin_ptb;
    }

    class GlideImageLoader implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            RequestOptions options = new RequestOptions();
            options.error(R.drawable.no_banner);
            GlideLoadUtils.getInstance().glideLoad(context, url, imageView, options);
        }
        @Override
        public Bitmap getCacheImage(String url) {
            // Returning null means the grid never gets a cached bitmap from this loader.
            return null;
        }
    }
}
