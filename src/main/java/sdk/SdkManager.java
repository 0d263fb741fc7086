package sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Size;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import constant.Const;

/**
 * Base class of the ad SDK wrappers. It keeps the context, the app name, the screen size and the
 * two ad containers; each hook is empty here, and a subclass overrides the ones its SDK serves.
 */
public class SdkManager {
    protected Context mContext;
    protected String mAppName;
    protected Size mScreenSize;
    protected ViewGroup mBannerContainer;
    protected ViewGroup mNativeContainer;
    protected boolean isRewardVideoLoaded = false;
    protected boolean isNormalInterLoaded = false;
    protected boolean isInterVideoLoaded = false;
    protected boolean mRewardVerify = false;
    protected ValueCallback<Integer> onBannerListener = null;
    protected ValueCallback<Integer> onInterVideoListener = null;

    /**
     * Called once the user has agreed to the privacy policy. The context must be an Activity,
     * because the SDK calls cast it. The screen is measured here too, as the splash ad needs it
     * before initAd runs.
     */
    public void initSdk(Context context) {
        mContext = context;
        if (mContext == null) {
            return;
        }
        mAppName = mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString();
        measureScreen();
    }

    /**
     * Called by the game activity. The banner container runs across the bottom of the screen and
     * the native container covers the game; both are added over the activity's content. Then the
     * real-name check starts.
     */
    public void initAd(Context context) {
        mContext = context;
        measureScreen();
        Activity activity = (Activity) mContext;
        mNativeContainer = new FrameLayout(activity);
        activity.addContentView(mNativeContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBannerContainer = new FrameLayout(activity);
        activity.addContentView(mBannerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        verified();
    }

    private void measureScreen() {
        Point size = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getRealSize(size);
        mScreenSize = new Size(size.x, size.y);
    }

    protected void initNormalBanner() {
    }

    protected void initInter() {
    }

    protected void initInterVideo() {
    }

    protected void initVideo() {
    }

    protected void initFeedAd() {
    }

    public void showNormalBanner(ValueCallback<Integer> onListener) {
    }

    public void hideNormalBanner() {
    }

    public void destroyNormalBanner() {
    }

    public void showVideo(ValueCallback<Integer> onListener) {
    }

    public void destroyVideo() {
    }

    public void showInter(boolean canShow, ValueCallback<Integer> onListener) {
    }

    public void destroyInter() {
    }

    public void showInterVideo(boolean canShow, ValueCallback<Integer> onListener) {
    }

    public void destroyInterVideo() {
    }

    public void createNativeAd(int ad_type, ValueCallback<String> onNativeListener) {
    }

    public void reportAdClick(String adId) {
    }

    public void showSplashAd(ValueCallback onListener) {
    }

    /**
     * No feed ad is served by default, so the listener gets RET_ERROR.
     */
    public void showFeedAd(ValueCallback<Integer> onListener) {
        if (onListener != null) {
            onListener.onReceiveValue(Const.RET_ERROR);
        }
    }

    public void destroyFeedAd() {
    }

    public void login() {
    }

    protected void verified() {
    }

    public void logout() {
    }

    /**
     * Closes the game by finishing the activity that the SDK works in.
     */
    protected void closeGame() {
        ((Activity) mContext).finish();
    }
}
