// Stand-in for the Xiaomi MiMo ad-mediation SDK (an ad service, not served by any registry).
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.AdServer;
import com.xiaomi.ad.mediation.MMAdConfig;

/** Shows as an orange strip in the config's banner container; tapping 关闭 dismisses it. */
public class MMBannerAd {
    private final String mAdId;
    private final MMAdConfig mConfig;
    private TextView mView;

    MMBannerAd(String adId, MMAdConfig config) {
        mAdId = adId;
        mConfig = config;
    }

    public void show(final AdBannerActionListener listener) {
        ViewGroup container = mConfig.bannerContainer;
        mView = AdServer.placeholder(container.getContext(), "广告 " + mAdId + "    关闭", Color.rgb(0xE6, 0x51, 0x00));
        mView.setOnClickListener(v -> {
            destroy();
            listener.onAdDismissed();
        });
        container.addView(mView, new ViewGroup.LayoutParams(mConfig.viewWidth, mConfig.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMsg);
    }
}
