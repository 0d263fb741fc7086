// Stand-in for the Xiaomi MiMo ad-mediation SDK (an ad service, not served by any registry).
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.xiaomi.ad.mediation.AdServer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/** A teal placeholder in the config's splash container, shown for two seconds. */
public class MMAdSplash {
    public static final int SHOW_MILLIS = 2000;
    private final Context mContext;
    private final String mAdId;

    public MMAdSplash(Context context, String adId) {
        mContext = context;
        mAdId = adId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        AdServer.answer(mContext, () -> {
            final View view = AdServer.placeholder(mContext, "开屏广告\n" + mAdId, Color.rgb(0x00, 0x69, 0x5C));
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
