// Stand-in for the Xiaomi MiMo ad-mediation SDK (an ad service, not served by any registry).
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.Collections;
import java.util.List;

/**
 * A native ad: the app draws it from these texts and image URLs, made from the ad's id. The views
 * given to registerView report the impression and the clicks.
 */
public class MMFeedAd {
    private final String mId;
    private ViewGroup mContainer;
    private List<View> mClickViews = Collections.emptyList();

    MMFeedAd(String id) {
        mId = id;
    }

    public String getTitle() {
        return "广告 " + mId;
    }

    public String getDescription() {
        return "广告说明 " + mId;
    }

    public String getCTAText() {
        return "查看详情";
    }

    public MMAdImage getIcon() {
        return new MMAdImage("https://ad.invalid/" + mId + "/icon.png");
    }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(new MMAdImage("https://ad.invalid/" + mId + "/image.png"));
    }

    public void registerView(Context context, ViewGroup container, View ctaView, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams logoParams,
                             final FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        mContainer = container;
        mClickViews = clickViews;
        View.OnClickListener click = v -> listener.onAdClicked(this);
        container.setOnClickListener(click);
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
        listener.onAdShown(this);
    }

    public void destroy() {
        if (mContainer != null) {
            mContainer.setOnClickListener(null);
        }
        for (View view : mClickViews) {
            view.setOnClickListener(null);
        }
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdClicked(MMFeedAd ad);
    }

    public interface FeedAdVideoListener {
    }
}
