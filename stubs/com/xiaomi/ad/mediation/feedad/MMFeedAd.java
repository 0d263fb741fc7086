// Stand-in: Xiaomi ad SDK.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.Collections;
import java.util.List;

public class MMFeedAd {
    private final String mAdId;
    private ViewGroup mContainer;

    MMFeedAd(String adId) {
        mAdId = adId;
    }

    public String getTitle() { return "广告 " + mAdId; }
    public String getDescription() { return "广告说明 " + mAdId; }
    public String getCTAText() { return "查看详情"; }
    public MMAdImage getIcon() { return new MMAdImage("https://ad.invalid/" + mAdId + "/icon.png"); }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(new MMAdImage("https://ad.invalid/" + mAdId + "/image.png"));
    }

    /**
     * Makes the whole container clickable and ignores ctaView, clickViews and creativeViews,
     * whereas the Xiaomi SDK binds clicks to the views it is given.
     */
    public void registerView(Context context, ViewGroup container, View ctaView, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams logoParams,
                             FeedAdInteractionListener listener, Object videoListener) {
        mContainer = container;
        container.setOnClickListener(v -> listener.onAdClicked(this));
        listener.onAdShown(this);
    }

    public void destroy() {
        if (mContainer != null) {
            mContainer.setOnClickListener(null);
        }
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);
        void onAdError(MMFeedAd ad, MMAdError error);
        void onAdClicked(MMFeedAd ad);
    }
}
