/*
 * Base for an SDK integration that keeps the context, app label, real screen size and the two
 * overlay containers that subclasses draw ads into. Every ad, login and verification hook has an
 * empty body, so a subclass overrides only what its SDK serves. initSdk records the context and
 * label and measures the screen. initAd is called later on the game activity: it measures again,
 * adds the full-screen native container and then the bottom banner container over the content, and
 * calls verified last. The casts in measureScreen and closeGame need mContext to be an Activity,
 * otherwise they throw ClassCastException.
 */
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

/** A subclass overrides the hooks its SDK serves. */
public class SdkManager {
    protected Context mContext;
    protected String mAppName;
    protected Size mScreenSize;
    protected ViewGroup mBannerContainer, mNativeContainer;
    protected boolean isRewardVideoLoaded, isNormalInterLoaded, isInterVideoLoaded, mRewardVerify;
    protected ValueCallback<Integer> onBannerListener, onInterVideoListener;

    // The splash ad needs the screen size before initAd.
    public void initSdk(Context context) {
        mContext = context;
        mAppName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        measureScreen();
    }

    // Over the game: the native-ad container, and the banner container at its bottom.
    public void initAd(Context context) {
        mContext = context;
        measureScreen();
        Activity activity = (Activity) context;
        mNativeContainer = new FrameLayout(activity);
        // MATCH_PARENT both ways (-1) lets native ads sit anywhere over the game; it is added
        // first, so it becomes child 1 of the content view and draws below the banner container.
        activity.addContentView(mNativeContainer, new FrameLayout.LayoutParams(-1, -1));
        mBannerContainer = new FrameLayout(activity);
        // Full width and WRAP_CONTENT height (-2), pinned by Gravity.BOTTOM; added second, it
        // becomes child 2 and draws above the native container, and AppTest relies on this index.
        activity.addContentView(mBannerContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        // Called after both containers exist, so an override can already place ads in them.
        verified();
    }

    private void measureScreen() {
        // getRealSize counts the area under the system bars, which the immersive game window also
        // covers.
        Point size = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getRealSize(size);
        mScreenSize = new Size(size.x, size.y);
    }

    protected void initNormalBanner() { }
    protected void initInter() { }
    protected void initInterVideo() { }
    protected void initVideo() { }
    protected void initFeedAd() { }
    public void showNormalBanner(ValueCallback<Integer> onListener) { }
    public void hideNormalBanner() { }
    public void destroyNormalBanner() { }
    public void showVideo(ValueCallback<Integer> onListener) { }
    public void destroyVideo() { }
    public void showInter(boolean canShow, ValueCallback<Integer> onListener) { }
    public void destroyInter() { }
    public void showInterVideo(boolean canShow, ValueCallback<Integer> onListener) { }
    public void destroyInterVideo() { }
    public void createNativeAd(int ad_type, ValueCallback<String> onNativeListener) { }
    public void reportAdClick(String adId) { }
    public void showSplashAd(ValueCallback onListener) { }

    /**
     * The only hook with a default answer: a subclass without feed ads makes the caller get
     * RET_ERROR at once, and a null listener is allowed.
     */
    public void showFeedAd(ValueCallback<Integer> onListener) {
        if (onListener != null) {
            onListener.onReceiveValue(Const.RET_ERROR);
        }
    }

    public void destroyFeedAd() { }
    public void login() { }
    protected void verified() { }
    public void logout() { }

    /**
     * mContext must already be set by initSdk or initAd; before either call it is null, and this
     * throws NullPointerException.
     */
    protected void closeGame() {
        ((Activity) mContext).finish();
    }
}
