// Stand-in: Xiaomi ad SDK.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;

import com.xiaomi.ad.mediation.AdLoader;

public class MMFullScreenInterstitialAd {
    private final String mAdId;
    private FullScreenInterstitialAdInteractionListener mListener;
    private AlertDialog mDialog;

    MMFullScreenInterstitialAd(String adId) {
        mAdId = adId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Shows an AlertDialog that cannot be cancelled and has one close button, instead of the SDK's
     * full-screen ad, and never reports clicks, video events or render failures.
     */
    public void showAd(Activity activity) {
        mDialog = new AlertDialog.Builder(activity).setCancelable(false)
                .setView(AdLoader.placeholder(activity, "插屏广告\n" + mAdId, Color.rgb(0x28, 0x35, 0x93)))
                .setPositiveButton("关闭", (dialog, which) -> mListener.onAdClosed(this)).show();
        mListener.onAdShown(this);
    }

    public void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);
        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg);
        void onAdClicked(MMFullScreenInterstitialAd ad);
        void onAdClosed(MMFullScreenInterstitialAd ad);
        void onAdVideoComplete(MMFullScreenInterstitialAd ad);
        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }
}
