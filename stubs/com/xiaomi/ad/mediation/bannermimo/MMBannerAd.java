// Stand-in: Xiaomi ad SDK.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;

// A tap on the banner closes it.
public class MMBannerAd {
    private final String mAdId;
    private final MMAdConfig mConfig;
    private View mView;

    MMBannerAd(String adId, MMAdConfig config) {
        mAdId = adId;
        mConfig = config;
    }

    public void show(AdBannerActionListener listener) {
        ViewGroup container = mConfig.bannerContainer;
        mView = AdLoader.placeholder(container.getContext(), "广告 " + mAdId + "    关闭", Color.rgb(0xE6, 0x51, 0x00));
        mView.setOnClickListener(v -> {
            destroy();
            listener.onAdDismissed();
        });
        container.addView(mView, new ViewGroup.LayoutParams(mConfig.viewWidth, mConfig.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        if (mView != null) {
            mConfig.bannerContainer.removeView(mView);
        }
    }

    public interface AdBannerActionListener {
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
        void onAdRenderFail(int errorCode, String errorMsg);
    }
}
