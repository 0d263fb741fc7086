/*
 * Holds the app id and key, the ad unit ids for each ad type, and the integer codes 0 to 3 sent
 * back for ad results. The banner, interstitial, interstitial-video, video and native banner and
 * interstitial types have two ids each, and the rest have one.
 */
package constant;

/** The ids and key are placeholders of this app; two ad units an array. */
public class Const {
    public static final String APP_ID = "2882303761500000000";
    public static final String APP_KEY = "5000000000000";
    /**
     * AppTest shows that an offline banner load is tried with both ids before a single error
     * reply.
     */
    public static final String[] AD_BANNER_ID = {"banner-1", "banner-2"};
    public static final String[] AD_INTER_ID = {"inter-1", "inter-2"};
    public static final String[] AD_INTER_VIDEO_ID = {"inter-video-1", "inter-video-2"};
    public static final String[] AD_VIDEO_ID = {"video-1", "video-2"};
    public static final String[] AD_NATIVE_BANNER_ID = {"native-banner-1", "native-banner-2"};
    public static final String[] AD_NATIVE_INTER_ID = {"native-inter-1", "native-inter-2"};
    public static final String AD_NATIVE_INNER_ID = "native-inner";
    public static final String AD_NATIVE_ICON_ID = "native-icon";
    public static final String AD_SPLASH_ID = "splash";
    // Integer: MiAd calls toString on them.
    public static final Integer RET_SUCC = 0, RET_ERROR = 1, RET_SHOW = 2, RET_CLOSE = 3;
    public static final boolean NEED_LOGIN = true, NEED_REAL_NAME = true;
}
