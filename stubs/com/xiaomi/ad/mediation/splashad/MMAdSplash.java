// Stand-in: Xiaomi ad SDK.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.xiaomi.ad.mediation.AdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash extends AdLoader {
    public static final int SHOW_MILLIS = 2000;
    public MMAdSplash(Context context, String adId) {
        super(context, adId);
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        answer(() -> {
            View view = placeholder(mContext, "开屏广告\n" + mAdId, Color.rgb(0x00, 0x69, 0x5C));
            config.splashContainer.addView(view);
            listener.onAdShow();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                config.splashContainer.removeView(view);
                listener.onAdDismissed();
            }, SHOW_MILLIS);
        }, listener::onError);
    }

    public interface SplashAdInteractionListener {
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
        void onAdSkip();
        void onError(MMAdError error);
    }
}
