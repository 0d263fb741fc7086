// Stand-in: Xiaomi ad SDK.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;

import com.xiaomi.ad.mediation.AdLoader;
import com.xiaomi.ad.mediation.MMAdError;

// 跳过 skips the video, unrewarded; 关闭 closes it once played, rewarded.
public class MMRewardVideoAd {
    private final String mAdId;
    private RewardVideoAdInteractionListener mListener;
    private AlertDialog mDialog;

    MMRewardVideoAd(String adId) {
        mAdId = adId;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * Shows an AlertDialog with skip and close buttons instead of playing a video as the Xiaomi
     * SDK does, and never reports clicks or errors.
     */
    public void showAd(Activity activity) {
        mDialog = new AlertDialog.Builder(activity).setCancelable(false)
                .setView(AdLoader.placeholder(activity, "激励视频\n" + mAdId, Color.rgb(0x2E, 0x7D, 0x32)))
                .setNegativeButton("跳过", (dialog, which) -> {
                    mListener.onAdVideoSkipped(this);
                    mListener.onAdClosed(this);
                }).setPositiveButton("关闭", (dialog, which) -> {
                    mListener.onAdVideoComplete(this);
                    mListener.onAdReward(this, new MMAdReward(true));
                    mListener.onAdClosed(this);
                }).show();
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
