package constant;

/**
 * App and ad settings. The app id, key and ad unit ids below are placeholders of this app, to be
 * replaced by the ones issued for it. Each array holds two ad units, which MiAd rotates through.
 */
public class Const {
    public static final String APP_ID = "2882303761500000000";
    public static final String APP_KEY = "5000000000000";

    public static final String[] AD_BANNER_ID = {"banner-ad-unit-1", "banner-ad-unit-2"};
    public static final String[] AD_INTER_ID = {"inter-ad-unit-1", "inter-ad-unit-2"};
    public static final String[] AD_INTER_VIDEO_ID = {"inter-video-ad-unit-1", "inter-video-ad-unit-2"};
    public static final String[] AD_VIDEO_ID = {"video-ad-unit-1", "video-ad-unit-2"};
    public static final String[] AD_NATIVE_BANNER_ID = {"native-banner-ad-unit-1", "native-banner-ad-unit-2"};
    public static final String[] AD_NATIVE_INTER_ID = {"native-inter-ad-unit-1", "native-inter-ad-unit-2"};
    public static final String AD_NATIVE_INNER_ID = "native-inner-ad-unit";
    public static final String AD_NATIVE_ICON_ID = "native-icon-ad-unit";
    public static final String AD_SPLASH_ID = "splash-ad-unit";

    // Replies to the game script. Integer so that MiAd can call toString on them; the cached
    // small values keep its == comparisons true.
    public static final Integer RET_SUCC = 0;
    public static final Integer RET_ERROR = 1;
    public static final Integer RET_SHOW = 2;
    public static final Integer RET_CLOSE = 3;

    // Whether the game-center login and the real-name check run at start.
    public static final boolean NEED_LOGIN = true;
    public static final boolean NEED_REAL_NAME = true;
}
