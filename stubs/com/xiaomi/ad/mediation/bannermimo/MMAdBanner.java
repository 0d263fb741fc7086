// Stand-in for the Xiaomi MiMo ad-mediation SDK (an ad service, not served by any registry).
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.AdServer;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final Context mContext;
    private final String mAdId;

    public MMAdBanner(Context context, String adId) {
        mContext = context;
        mAdId = adId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        AdServer.answer(mContext,
                () -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(mAdId, config))),
                listener::onBannerAdLoadError);
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}
