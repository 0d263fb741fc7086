// Stand-in for the Xiaomi MiMo ad-mediation SDK (an ad service, not served by any registry).
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.xiaomi.ad.mediation.AdServer;

/** Shows as an indigo full-screen dialog with a 关闭 button. */
public class MMFullScreenInterstitialAd {
    private final String mAdId;
    private FullScreenInterstitialAdInteractionListener mListener;
    private Dialog mDialog;

    MMFullScreenInterstitialAd(String adId) {
        mAdId = adId;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        mDialog = AdServer.showFullScreen(activity, "插屏广告\n" + mAdId, Color.rgb(0x28, 0x35, 0x93),
                new String[]{"关闭"}, new Runnable[]{() -> mListener.onAdClosed(this)});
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
