// Stand-in for the Xiaomi MiMo ad-mediation SDK (an ad service, not served by any registry).
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.xiaomi.ad.mediation.AdServer;
import com.xiaomi.ad.mediation.MMAdError;

/**
 * Shows as a green full-screen dialog. 跳过 skips the video: no reward. 关闭 closes it once the
 * video has played: the reward is valid.
 */
public class MMRewardVideoAd {
    private final String mAdId;
    private RewardVideoAdInteractionListener mListener;
    private Dialog mDialog;

    MMRewardVideoAd(String adId) {
        mAdId = adId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        mDialog = AdServer.showFullScreen(activity, "激励视频\n" + mAdId, Color.rgb(0x2E, 0x7D, 0x32),
                new String[]{"跳过", "关闭"}, new Runnable[]{() -> {
                    mListener.onAdVideoSkipped(this);
                    mListener.onAdClosed(this);
                }, () -> {
                    mListener.onAdVideoComplete(this);
                    mListener.onAdReward(this, new MMAdReward(true));
                    mListener.onAdClosed(this);
                }});
        mListener.onAdShown(this);
    }

    public void destroy() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
