// Stand-in: Xiaomi ad SDK. An ad request; it keeps the containers it is given.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth, imageHeight, viewWidth, viewHeight, adCount, splashAdTimeOut, sloganColor, rewardCount;
    public String rewardName, userId;
    public ViewGroup bannerContainer, splashContainer;

    public void setSplashActivity(Activity activity) { }
    public void setSplashContainer(ViewGroup container) { splashContainer = container; }
    public void setBannerActivity(Activity activity) { }
    public void setBannerContainer(ViewGroup container) { bannerContainer = container; }
    public void setInsertActivity(Activity activity) { }
    public void setRewardVideoActivity(Activity activity) { }
    public void setFeedActivity(Activity activity) { }
}
