/*
 * Drives the Xiaomi game-center SDK for init, login, real-name checks and exit, and the MiMo
 * mediation SDK for banner, interstitial, interstitial-video, rewarded, feed and splash ads,
 * answering the game through ValueCallback codes. Most ad kinds share one cycle: init takes the
 * next slot id from a Const array by a rotating static index and builds a loader and a
 * screen-sized MMAdConfig; show loads as needed, then attaches an interaction listener and shows
 * on the host Activity. Failures bump a static per-kind error counter and retry until it reaches
 * the slot count, then report RET_ERROR and reset it. mContext is cast to Activity throughout.
 */
package sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.glife.dqkpapk.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import constant.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton over SdkManager; mContext, mScreenSize, mAppName, the banner and native containers,
 * the loaded flags, mRewardVerify and the stored listeners are inherited from it rather than
 * declared here. The init, destroy, hide, login, logout and verify overrides call the super method
 * first, then do the SDK-specific work.
 */
public class MiAd extends SdkManager {
    /**
     * Paired static counters per ad kind. An Index counter only grows and, taken modulo the slot
     * array length, picks the next slot id; an Error counter counts consecutive failures and goes
     * back to 0 on success, or once it reaches the array length and RET_ERROR is reported. Being
     * static, they are shared by every call path of that kind, including nested retries.
     */
    private static int curBannerError;
    private static int curBannerIndex;
    private static int curInterError;
    private static int curInterIndex;
    private static int curInterVideoError;
    private static int curInterVideoIndex;
    private static int curNativeBannerError;
    private static int curNativeBannerIndex;
    private static int curNativeInterError;
    private static int curNativeInterIndex;
    private static int curVideoError;
    private static int curVideoIndex;
    /**
     * getInstance returns this single eagerly created object; the constructor is protected, so
     * only same-package code and subclasses can make others.
     */
    protected static final MiAd instance = new MiAd();
    public static MiAd getInstance() {
        return instance;
    }
    /**
     * One HashMap per feed ad that has been shown, with keys "ad" (the MMFeedAd), "view" (its
     * FrameLayout) and "adId" (a random UUID string sent to the game); reportAdClick looks an
     * entry up by that id and removes it.
     */
    private ArrayList<Object> nativeList = new ArrayList<>();
    /**
     * Banner state: the loader for the current slot, the last loaded banner, and the config built
     * by initNormalBanner. The rewarded-video, interstitial and interstitial-video groups below
     * follow the same loader, loaded-ad, config pattern, and their destroy methods clear only the
     * loaded ad while keeping loader and config.
     */
    private MMAdBanner mAdBanner = null;
    private MMBannerAd mBannerAd = null;
    private MMAdConfig mBannerConfig = null;
    private MMAdRewardVideo mAdRewardVideo = null;
    private MMRewardVideoAd mRewardVideoAd = null;
    private MMAdConfig mRewardVideoConfig = null;
    private MMAdFullScreenInterstitial mAdNormalInter = null;
    private MMFullScreenInterstitialAd mNormalInterAd = null;
    private MMAdConfig mInterConfig = null;
    /**
     * Interstitial video uses the same MMAdFullScreenInterstitial classes as the normal
     * interstitial but its own slot array, AD_INTER_VIDEO_ID, with its own counters and loaded
     * flag.
     */
    private MMAdFullScreenInterstitial mAdInterVideo = null;
    private MMFullScreenInterstitialAd mInterVideoAd = null;
    private MMAdConfig mInterVideoConfig = null;
    protected MiAd() {}

    @Override
    public void initSdk(Context context) {
        super.initSdk(context);
        if (mContext == null) {
            return;
        }
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Const.APP_ID);
        appInfo.setAppKey(Const.APP_KEY);
        // finishInitProcess ignores its permission list and result, and onMiSplashEnd only logs.
        MiCommplatform.Init(mContext, appInfo, new OnInitProcessListener() {
            @Override
            public void onMiSplashEnd() {
                Log.i("hs_game", ">>>>>>>>>>>>>>>>>>>>>>>>>>");
            }

            @Override
            public void finishInitProcess(List<String> permissions, int result) {

            }
        });
        // The ad SDK is initialised after the game-center SDK, using the app id and mAppName; its
        // listener only logs success or the error code.
        MiMoNewSdk.init(mContext, Const.APP_ID, mAppName,
            new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),  new IMediationConfigInitListener()  {
                @Override
                public void onSuccess(){
                    Log.i("hs_game", "MiMoNewSdk init Success");
                }
                @Override
                public void onFailed(int errorCode) {
                    Log.e("hs_game", "MiMoNewSdk init Failed: errcode = "+errorCode);
                }
        });
        // Casts mContext to Activity, so a non-Activity context throws ClassCastException here.
        MiCommplatform.getInstance().onUserAgreed((Activity) mContext);
    }

    @Override
    public void initAd(Context context) {
        super.initAd(context);
        initNormalBanner();
        initInter();
        initInterVideo();
        initVideo();
        initFeedAd();
    }

    /**
     * Loads into the current mAdRewardVideo loader. The loaded flag is cleared before the request,
     * so it stays false while the request is in flight. On success the ad is stored, the flag set
     * and RET_SUCC reported; a null ad, a load error or a missing loader each count against
     * curVideoError and retry.
     */
    private void loadVideo(final ValueCallback<Integer> onListener) {
        if (mAdRewardVideo != null) {
            isRewardVideoLoaded = false;
            mAdRewardVideo.load(mRewardVideoConfig, new MMAdRewardVideo.RewardVideoAdListener() {

                @Override
                public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
                    if (rewardVideoAd != null) {
                        Log.e("hs_game", "RewardVideoAd onRewardVideoAdLoaded");
                        isRewardVideoLoaded = true;
                        mRewardVideoAd = rewardVideoAd;
                        if (onListener != null) {
                            onListener.onReceiveValue(Const.RET_SUCC);
                        }
                    } else {
                        Log.e("hs_game", "RewardVideoAd onRewardVideoAdLoaded error no ad");
                        // Retry rule shared by the three failure branches: with three ids,
                        // failures raise the counter to 1 and 2 and retry, the third makes it 3,
                        // which resets it to 0 and reports RET_ERROR. destroyVideo drops only the
                        // loaded ad, so this retry reuses the same loader and slot id; only
                        // initVideo advances curVideoIndex.
                        if (++curVideoError >= Const.AD_VIDEO_ID.length) {
                            curVideoError = 0;
                            if (onListener != null) {
                                onListener.onReceiveValue(Const.RET_ERROR);
                            }
                        } else {
                            destroyVideo();
                            loadVideo(onListener);
                        }
                    }
                }

                @Override
                public void onRewardVideoAdLoadError(MMAdError adError) {
                    Log.e("hs_game", String.format("RewardVideoAd onAdLoadFailed errorCode = %d, errorMsg = %s", adError.errorCode, adError.errorMessage));
                    if (++curVideoError >= Const.AD_VIDEO_ID.length) {
                        curVideoError = 0;
                        if (onListener != null) {
                            onListener.onReceiveValue(Const.RET_ERROR);
                        }
                    } else {
                        destroyVideo();
                        loadVideo(onListener);
                    }
                }
            });
        } else {
            // With no loader, the retry calls loadVideo again at once and the loader is still
            // null, so this branch recurses synchronously until curVideoError reaches
            // AD_VIDEO_ID.length and then reports RET_ERROR.
            Log.e("hs_game", "RewardVideoAd loadVideo error");
            if (++curVideoError >= Const.AD_VIDEO_ID.length) {
                curVideoError = 0;
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_ERROR);
                }
            } else {
                destroyVideo();
                loadVideo(onListener);
            }
        }
    }

    /**
     * Clears mRewardVerify and the loaded flag before showing, so a reward from an earlier ad
     * can't carry over and the next showVideo loads afresh instead of reusing this ad. The
     * listener sees RET_SHOW when playback starts, then RET_SUCC if onAdReward reported a valid
     * reward or RET_CLOSE otherwise; RET_ERROR is sent on an SDK error.
     */
    private void doShowVideo(final ValueCallback<Integer> onListener) {
        mRewardVerify = false;
        isRewardVideoLoaded = false;
        if (mRewardVideoAd != null && mContext != null) {
            mRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

                @Override
                public void onAdShown(MMRewardVideoAd ad) {
                    Log.i("hs_game", "RewardVideoAd onAdShow");
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_SHOW);
                    }
                    // A successful show ends the failure streak, so the next showVideo gets the
                    // full retry budget.
                    curVideoError = 0;
                }

                @Override
                public void onAdError(MMRewardVideoAd ad, MMAdError adError) {
                    Log.e("hs_game", String.format("RewardVideoAd onAdLoadFailed errorCode = %d, errorMsg = %s", adError.errorCode, adError.errorMessage));
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_ERROR);
                    }
                }

                @Override
                public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                    // Remembered here and read only in onAdClosed, where it decides between
                    // RET_SUCC and RET_CLOSE.
                    mRewardVerify = reward.isValid;
                }

                @Override
                public void onAdClicked(MMRewardVideoAd ad) {

                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd ad) {

                }

                @Override
                public void onAdClosed(MMRewardVideoAd ad) {
                    Log.i("hs_game", "RewardVideoAd onAdClosed");
                    if (onListener != null) {
                        onListener.onReceiveValue(mRewardVerify ? Const.RET_SUCC : Const.RET_CLOSE);
                    }
                    // The used ad is destroyed and the next one preloaded with no listener, so
                    // nothing follows RET_SUCC or RET_CLOSE.
                    destroyVideo();
                    loadVideo(null);
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd ad) {

                }
            });
            mRewardVideoAd.showAd((Activity) mContext);
        } else {
            // Without a loaded ad or context, the failure is counted and showVideo is retried;
            // since destroyVideo leaves mRewardVideoAd null, showVideo then calls initVideo, which
            // moves to the next slot id.
            if (++curVideoError >= Const.AD_VIDEO_ID.length) {
                curVideoError = 0;
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_ERROR);
                }
            } else {
                destroyVideo();
                showVideo(onListener);
            }
        }
    }

    @Override
    public void showVideo(final ValueCallback<Integer> onListener) {
        Log.i("hs_game", "showVideo");
        if (mRewardVideoAd == null) {
            initVideo();
        }
        if (mRewardVideoAd != null) {
            if (isRewardVideoLoaded) {
                doShowVideo(onListener);
            } else {
                loadVideo(new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer result) {
                        if (result == Const.RET_SUCC) {
                            doShowVideo(onListener);
                        } else {
                            if (++curVideoError >= Const.AD_VIDEO_ID.length) {
                                curVideoError = 0;
                                if (onListener != null) {
                                    onListener.onReceiveValue(Const.RET_ERROR);
                                }
                            } else {
                                // destroyVideo drops the ad, so the retry through showVideo goes
                                // through initVideo and picks the next slot id.
                                destroyVideo();
                                showVideo(onListener);
                            }
                        }
                    }
                });
            }
        } else {
            // Trace with two ids and no ad ever loading: the first pass counts 1 and retries with
            // the next slot, the second counts 2, resets the counter to 0 and reports RET_ERROR.
            if (++curVideoError >= Const.AD_VIDEO_ID.length) {
                curVideoError = 0;
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_ERROR);
                }
            } else {
                destroyVideo();
                showVideo(onListener);
            }
        }
    }

    @Override
    public void destroyVideo() {
        super.destroyVideo();
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroy();
        }
        mRewardVideoAd = null;
    }

    /**
     * Marks the ad as used before showing. Reports RET_SHOW, then RET_CLOSE on close or RET_ERROR
     * if rendering fails. With no ad or context it reports RET_ERROR directly, without the counted
     * retry used for rewarded video.
     */
    private void doShowInter(final ValueCallback<Integer> onListener) {
        isNormalInterLoaded = false;
        if (mNormalInterAd != null && mContext != null) {
            mNormalInterAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd redirectAd) {
                    Log.i("hs_game", "NormalInter onAdShow");
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_SHOW);
                    }
                    // Resetting here, not on load, means a failure streak only ends once an
                    // interstitial is actually shown.
                    curInterError = 0;
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd redirectAd, int errorCode, String errorMsg) {
                    Log.e("hs_game", String.format("NormalInter onRenderFail errorCode = %d, errorMsg = %s", errorCode, errorMsg));
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_ERROR);
                    }
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd redirectAd) {

                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd redirectAd) {
                    Log.i("hs_game", "NormalInter onAdClosed");
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_CLOSE);
                    }
                    // Preloads the next interstitial with no listener; the shown ad object stays
                    // in mNormalInterAd until that load replaces it or destroyInter runs.
                    loadInter(null);
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd redirectAd) {

                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd redirectAd) {

                }
            });
            mNormalInterAd.showAd((Activity) mContext);
        } else {
            if (onListener != null) {
                onListener.onReceiveValue(Const.RET_ERROR);
            }
        }
    }

    /**
     * Loads into the current interstitial loader and, on success, stores the ad and sets
     * isNormalInterLoaded. Unlike loadVideo it does no counting or retrying: a null ad, a load
     * error or a missing loader just report RET_ERROR, leaving retries to showInter.
     */
    private void loadInter(final ValueCallback<Integer> onListener) {
        if (mAdNormalInter != null) {
            isNormalInterLoaded = false;
            mAdNormalInter.load(mInterConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                    Log.i("hs_game", "NormalInter onAdLoadSuccess");
                    if (ad != null) {
                        isNormalInterLoaded = true;
                        mNormalInterAd = ad;
                        if (onListener != null) {
                            onListener.onReceiveValue(Const.RET_SUCC);
                        }
                    } else {
                        if (onListener != null) {
                            onListener.onReceiveValue(Const.RET_ERROR);
                        }
                    }
                }

                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError adError) {
                    Log.e("hs_game", String.format("NormalInter onAdLoadFailed errorCode = %d, errorMsg = %s", adError.errorCode, adError.errorMessage));
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_ERROR);
                    }
                }
            });
        } else {
            if (onListener != null) {
                onListener.onReceiveValue(Const.RET_ERROR);
            }
        }
    }

    @Override
    public void showInter(final boolean canShow, final ValueCallback<Integer> onListener) {
        Log.i("hs_game", "showInter");
        if (mNormalInterAd == null) {
            initInter();
        }
        if (mNormalInterAd != null && canShow) {
            loadInter(new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer result) {
                    if (result == Const.RET_SUCC) {
                        doShowInter(onListener);
                    } else {
                        // Failures walk the slot list: destroyInter clears mNormalInterAd, so the
                        // recursive showInter goes through initInter and its next slot id. The
                        // counter resets and RET_ERROR is sent once it reaches AD_INTER_ID.length.
                        if (++curInterError >= Const.AD_INTER_ID.length) {
                            curInterError = 0;
                            if (onListener != null) {
                                onListener.onReceiveValue(Const.RET_ERROR);
                            }
                        } else {
                            destroyInter();
                            showInter(canShow, onListener);
                        }
                    }
                }
            });
        } else {
            if (onListener != null) {
                onListener.onReceiveValue(Const.RET_ERROR);
            }
        }
    }

    @Override
    public void destroyInter() {
        super.destroyInter();
        if (mNormalInterAd != null) {
            mNormalInterAd.onDestroy();
        }
        mNormalInterAd = null;
    }

    @Override
    protected void initInterVideo() {
        super.initInterVideo();
        if (Const.AD_INTER_VIDEO_ID.length == 0) {
            return;
        }
        destroyInterVideo();
        // Round-robin pick: with ids [A, B] and curInterVideoIndex 3, 3 % 2 = 1 picks B and the
        // index becomes 4.
        String adId = Const.AD_INTER_VIDEO_ID[curInterVideoIndex%Const.AD_INTER_VIDEO_ID.length];
        curInterVideoIndex++;
        mAdInterVideo = new MMAdFullScreenInterstitial((Activity) mContext, adId);
        mAdInterVideo.onCreate();
        mInterVideoConfig = new MMAdConfig();
        mInterVideoConfig.supportDeeplink = true;   // 支持深度链接
        mInterVideoConfig.imageHeight = mScreenSize.getHeight();
        mInterVideoConfig.imageWidth = mScreenSize.getWidth();
        mInterVideoConfig.viewWidth = mScreenSize.getWidth();
        mInterVideoConfig.viewHeight = mScreenSize.getHeight();
        mInterVideoConfig.setInsertActivity((Activity) mContext);
        loadInterVideo(null);
    }

    /**
     * Same show flow as doShowInter: RET_SHOW, then RET_CLOSE or RET_ERROR, and a listener-less
     * preload after close. curInterVideoError is not touched here; loadInterVideo resets it on a
     * successful load.
     */
    private void doShowInterVideo(final ValueCallback<Integer> onListener) {
        isInterVideoLoaded = false;
        if (mInterVideoAd != null && mContext != null) {
            mInterVideoAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd redirectAd) {
                    Log.i("hs_game", "InterVideo onAdShow");
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_SHOW);
                    }
                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd redirectAd, int errorCode, String errorMsg) {
                    Log.e("hs_game", String.format("InterVideo onRenderFail errorCode = %d, errorMsg = %s", errorCode, errorMsg));
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_ERROR);
                    }
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd redirectAd) {

                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd redirectAd) {
                    Log.i("hs_game", "InterVideo onAdClosed");
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_CLOSE);
                    }
                    loadInterVideo(null);
                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd redirectAd) {

                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd redirectAd) {

                }
            });
            mInterVideoAd.showAd((Activity) mContext);
        } else {
            if (onListener != null) {
                onListener.onReceiveValue(Const.RET_ERROR);
            }
        }
    }

    /**
     * Unlike loadInter, counts a missing loader against curInterVideoError and retries, ending
     * with RET_ERROR once the count reaches AD_INTER_VIDEO_ID.length; the loader stays null across
     * these synchronous retries. A successful load stores the ad, sets isInterVideoLoaded and
     * clears the streak.
     */
    private void loadInterVideo(final ValueCallback<Integer> onListener) {
        if (mAdInterVideo != null) {
            isInterVideoLoaded = false;
            mAdInterVideo.load(mInterVideoConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                    Log.i("hs_game", "InterVideo onAdLoadSuccess");
                    if (ad != null) {
                        isInterVideoLoaded = true;
                        mInterVideoAd = ad;
                        if (onListener != null) {
                            onListener.onReceiveValue(Const.RET_SUCC);
                        }
                        curInterVideoError = 0;
                    } else {
                        if (onListener != null) {
                            onListener.onReceiveValue(Const.RET_ERROR);
                        }
                    }
                }

                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError adError) {
                    Log.e("hs_game", String.format("InterVideo onAdLoadFailed errorCode = %d, errorMsg = %s", adError.errorCode, adError.errorMessage));
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_ERROR);
                    }
                }
            });
        } else {
            if (++curInterVideoError >= Const.AD_INTER_VIDEO_ID.length) {
                curInterVideoError = 0;
                if (onListener != null) {
                    onListener.onReceiveValue(Const.RET_ERROR);
                }
            } else {
                destroyInterVideo();
                loadInterVideo(onListener);
            }
        }
    }

    @Override
    public void showInterVideo(final boolean canShow, final ValueCallback<Integer> onListener) {
        Log.i("hs_game", "showInterVideo");
        if (mInterVideoAd == null) {
            initInterVideo();
        }
        onInterVideoListener = onListener;
        if (mInterVideoAd != null && canShow) {
            loadInterVideo(new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(Integer result) {
                    if (result == Const.RET_SUCC) {
                        doShowInterVideo(onListener);
                    } else {
                        if (++curInterVideoError >= Const.AD_INTER_VIDEO_ID.length) {
                            curInterVideoError = 0;
                            if (onListener != null) {
                                onListener.onReceiveValue(Const.RET_ERROR);
                            }
                        } else {
                            destroyInterVideo();
                            showInterVideo(canShow, onListener);
                        }
                    }
                }
            });
        } else {
            if (onListener != null) {
                onListener.onReceiveValue(Const.RET_ERROR);
            }
        }
    }

    @Override
    public void destroyInterVideo() {
        super.destroyInterVideo();
        if (mInterVideoAd != null) {
            mInterVideoAd.onDestroy();
        }
        mInterVideoAd = null;
    }

    @Override
    protected void initNormalBanner() {
        super.initNormalBanner();
        if (Const.AD_BANNER_ID.length == 0 || mContext == null) {
            return;
        }
        destroyNormalBanner();
        String adId = Const.AD_BANNER_ID[curBannerIndex%Const.AD_BANNER_ID.length];
        curBannerIndex++;
        Log.i("hs_game", "initNormalBanner ad_id = "+adId);
        mAdBanner = new MMAdBanner(mContext, adId);
        mAdBanner.onCreate();
        mBannerConfig = new MMAdConfig();
        mBannerConfig.supportDeeplink = true;   // 支持深度链接
        mBannerConfig.imageWidth = mScreenSize.getWidth();
        // Sizes derive from screen width W: image W by W/2, view W by W*90/600. For W = 1080 that
        // is a 1080x540 image in a 1080x162 view; integer division truncates, so W = 1079 gives
        // 97110 / 600 = 161.
        mBannerConfig.imageHeight = mScreenSize.getWidth() / 2;
        mBannerConfig.viewWidth = mScreenSize.getWidth();
        mBannerConfig.viewHeight = mScreenSize.getWidth() * 90 / 600;
        mBannerConfig.setBannerContainer(mBannerContainer);
        mBannerConfig.setBannerActivity((Activity) mContext);
    }

    @Override
    public void showNormalBanner(final ValueCallback<Integer> onListener) {
        Log.i("hs_game", "showNormalBanner");
        if (mBannerAd == null) {
            initNormalBanner();
        }
        // Stored before the loader check, so the inherited banner listener is set even when this
        // call fails at once.
        onBannerListener = onListener;
        if (mAdBanner == null) {
            if (onBannerListener != null) {
                onBannerListener.onReceiveValue(Const.RET_ERROR);
            }
            return;
        }
        mAdBanner.load(mBannerConfig, new MMAdBanner.BannerAdListener() {

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                Log.i("hs_game", "NormalBanner onBannerAdLoadSuccess");
                // With a null or empty list, mBannerAd keeps whatever it held before, so an
                // earlier banner may be shown again.
                if (ads != null && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                }
                if (mBannerContainer != null && mBannerAd != null) {
                    // Empties the container before the new banner is shown, and starts a fresh
                    // failure streak.
                    hideNormalBanner();
                    curBannerError = 0;
                    mBannerAd.show(new MMBannerAd.AdBannerActionListener() {

                        @Override
                        public void onAdShow() {
                            Log.i("hs_game", "NormalBanner onAdShow");
                        }

                        @Override
                        public void onAdClicked() {
                            Log.i("hs_game", "NormalBanner onAdClick");
                        }

                        // Dismissal reports RET_CLOSE but leaves mBannerAd set, so the next
                        // showNormalBanner keeps the same loader slot.
                        @Override
                        public void onAdDismissed() {
                            Log.i("hs_game", "NormalBanner onAdDismiss");
                            if (onListener != null) {
                                onListener.onReceiveValue(Const.RET_CLOSE);
                            }
                        }

                        @Override
                        public void onAdRenderFail(int errorCode, String errorMsg) {
                            Log.e("hs_game", String.format("NormalBanner onAdRenderFail errorCode = %d, errorMsg = %s", errorCode, errorMsg));
                            if (onListener != null) {
                                onListener.onReceiveValue(Const.RET_ERROR);
                            }
                        }
                    });
                } else {
                    // Drops the banner and retries; because mBannerAd is now null,
                    // showNormalBanner calls initNormalBanner with the next slot id. With three
                    // ids, the third consecutive failure resets the counter and reports RET_ERROR.
                    destroyNormalBanner();
                    if (++curBannerError >= Const.AD_BANNER_ID.length) {
                        curBannerError = 0;
                        if (onListener != null) {
                            onListener.onReceiveValue(Const.RET_ERROR);
                        }
                    } else {
                        showNormalBanner(onListener);
                    }
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError adError) {
                Log.e("hs_game", String.format("NormalBanner onAdLoadFailed errorCode = %d, errorMsg = %s", adError.errorCode, adError.errorMessage));
                destroyNormalBanner();
                if (++curBannerError >= Const.AD_BANNER_ID.length) {
                    curBannerError = 0;
                    if (onListener != null) {
                        onListener.onReceiveValue(Const.RET_ERROR);
                    }
                } else {
                    showNormalBanner(onListener);
                }
            }
        });
    }

    @Override
    public void hideNormalBanner() {
        super.hideNormalBanner();
        if (mBannerContainer != null) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBannerContainer.removeAllViews();
                }
            });
        }
    }

    @Override
    public void destroyNormalBanner() {
        super.destroyNormalBanner();
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        mBannerAd = null;
        hideNormalBanner();
    }

    @Override
    protected void initVideo() {
        super.initVideo();
        if (Const.AD_VIDEO_ID.length == 0 || mContext == null) {
            return;
        }
        String adId = Const.AD_VIDEO_ID[curVideoIndex%Const.AD_VIDEO_ID.length];
        curVideoIndex++;
        mAdRewardVideo = new MMAdRewardVideo((Activity) mContext, adId);
        mAdRewardVideo.onCreate();
        mRewardVideoConfig = new MMAdConfig();
        mRewardVideoConfig.supportDeeplink = true;   // 支持深度链接
        mRewardVideoConfig.imageHeight = mScreenSize.getHeight();
        mRewardVideoConfig.imageWidth = mScreenSize.getWidth();
        mRewardVideoConfig.viewWidth = mScreenSize.getWidth();
        mRewardVideoConfig.viewHeight = mScreenSize.getHeight();
        mRewardVideoConfig.rewardCount = 0;    // 奖励数量
        mRewardVideoConfig.rewardName = "";    // 奖励物品
        mRewardVideoConfig.userId = "";        // 用户 id
        mRewardVideoConfig.setRewardVideoActivity((Activity) mContext);
        loadVideo(null);
    }

    @Override
    protected void initInter() {
        super.initInter();
        if (Const.AD_INTER_ID.length == 0 || mContext == null) {
            return;
        }
        destroyInter();
        String adId = Const.AD_INTER_ID[curInterIndex%Const.AD_INTER_ID.length];
        curInterIndex++;
        mAdNormalInter = new MMAdFullScreenInterstitial((Activity) mContext, adId);
        mAdNormalInter.onCreate();
        mInterConfig = new MMAdConfig();
        mInterConfig.supportDeeplink = true;   // 支持深度链接
        mInterConfig.imageHeight = mScreenSize.getHeight();
        mInterConfig.imageWidth = mScreenSize.getWidth();
        mInterConfig.viewWidth = mScreenSize.getWidth();
        mInterConfig.viewHeight = mScreenSize.getHeight();
        mInterConfig.setInsertActivity((Activity) mContext);
        loadInter(null);
    }

    @Override
    public void createNativeAd(final int ad_type, final ValueCallback<String> onNativeListener) {
        String adId = "";
        switch (ad_type) {
            case 0:
                if (Const.AD_NATIVE_BANNER_ID.length == 0) break;
                adId = Const.AD_NATIVE_BANNER_ID[curNativeBannerIndex%Const.AD_NATIVE_BANNER_ID.length];
                curNativeBannerIndex++;
                break;
            case 1:
                adId = Const.AD_NATIVE_INNER_ID;
                break;
            case 2:
                if (Const.AD_NATIVE_INTER_ID.length == 0) break;
                adId = Const.AD_NATIVE_INTER_ID[curNativeInterIndex%Const.AD_NATIVE_INTER_ID.length];
                curNativeInterIndex++;
                break;
            case 3:
                adId = Const.AD_NATIVE_ICON_ID;
                break;
            default:
                adId = Const.AD_NATIVE_INNER_ID;
                break;
        }
        // An id array with no entries leaves adId empty, which ends the call here with RET_ERROR.
        if (adId.equals("") || mContext == null) {
            if (onNativeListener != null) {
                onNativeListener.onReceiveValue(Const.RET_ERROR.toString());
            }
            return;
        }
        Log.i("hs_game", "NativeAd ad_id = "+adId);
        // A new feed loader is built per request and never stored; it asks for one ad with 240 by
        // 240 images.
        final MMAdFeed nativeAd = new MMAdFeed((Activity) mContext, adId);
        nativeAd.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        adConfig.setFeedActivity((Activity) mContext);
        nativeAd.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                // A load success clears the error streak for the rotating types 0 and 2; the
                // fixed-id types keep no counter.
                switch (ad_type) {
                    case 0:
                        curNativeBannerError = 0;
                        break;
                    case 1:
                        break;
                    case 2:
                        curNativeInterError = 0;
                        break;
                    case 3:
                        break;
                    default:
                        break;
                }
                if (ads != null && ads.size() != 0) {
                    final MMFeedAd ad = ads.get(0);
                    if (mContext != null) {
                        // Each ad gets its own FrameLayout inside mNativeContainer; the view is
                        // added before the UI-thread block that registers it with the SDK.
                        final FrameLayout native_view = new FrameLayout(mContext);
                        mNativeContainer.addView(native_view);
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mNativeContainer != null && nativeAd != null) {
                                    // The TextView is never added to a layout; it is passed to
                                    // registerView both on its own and as the only item of the
                                    // view list.
                                    TextView tvCTA = new TextView(mContext);
                                    List<View> views = new ArrayList<>();
                                    views.add(tvCTA);
                                    ad.registerView(mContext, native_view, tvCTA, views, null, null, new MMFeedAd.FeedAdInteractionListener() {
                                        @Override
                                        public void onAdShown(MMFeedAd feedAd) {
                                            Log.i("hs_game", "NativeAd onAdShow");
                                            // The id sent to the game is a fresh random UUID,
                                            // unrelated to the slot id; reportAdClick needs this
                                            // exact string to find the ad again.
                                            String adId = UUID.randomUUID().toString();
                                            HashMap<String, Object> data = new HashMap<>();
                                            data.put("ad", ad);
                                            data.put("view", native_view);
                                            data.put("adId", adId);
                                            // Recorded before the JSON is built, so the entry
                                            // stays in nativeList even if building fails and
                                            // RET_ERROR is sent instead.
                                            nativeList.add(data);
                                            JSONObject jsonObject = new JSONObject();
                                            try {
                                                jsonObject.put("adId", adId);
                                                // creativeType carries the call-to-action text;
                                                // state is always 1 and type echoes ad_type.
                                                jsonObject.put("creativeType", ad.getCTAText());
                                                jsonObject.put("logoTxt", "∑ 广告");
                                                jsonObject.put("type", ad_type);
                                                jsonObject.put("state", 1);
                                                JSONArray imgUrlList = new JSONArray();
                                                for (MMAdImage image : ad.getImageList()) {
                                                    imgUrlList.put(image.getUrl());
                                                }
                                                jsonObject.put("imgUrlList", imgUrlList);
                                                jsonObject.put("icon", ad.getIcon().getUrl());
                                                // iconUrlList holds the same image URL array as
                                                // imgUrlList, not the icon URL, which goes only into
                                                // icon.
                                                jsonObject.put("iconUrlList", imgUrlList);
                                                jsonObject.put("title", ad.getTitle());
                                                jsonObject.put("desc", ad.getDescription());
                                                if (onNativeListener != null) {
                                                    onNativeListener.onReceiveValue(jsonObject.toString());
                                                }
                                            } catch (JSONException e) {
                                                Log.e("hs_game", String.format("NativeAd JSONException errorMsg = %s", e.getMessage()));
                                                e.printStackTrace();
                                                if (onNativeListener != null) {
                                                    onNativeListener.onReceiveValue(Const.RET_ERROR.toString());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAdError(MMFeedAd feedAd, MMAdError adError) {
                                            Log.e("hs_game", String.format("NativeAd onAdError errorCode = %d, errorMsg = %s", adError.errorCode, adError.errorMessage));
                                        }

                                        @Override
                                        public void onAdClicked(MMFeedAd feedAd) {
                                            Log.i("hs_game", "NativeAd onAdClick");
                                        }
                                    }, null);
                                }
                            }
                        });
                    } else {
                        if (onNativeListener != null) {
                            onNativeListener.onReceiveValue(Const.RET_ERROR.toString());
                        }
                    }
                } else {
                    if (onNativeListener != null) {
                        onNativeListener.onReceiveValue(Const.RET_ERROR.toString());
                    }
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError adError) {
                Log.e("hs_game", String.format("NativeAd onAdLoadFailed errorCode = %d, errorMsg = %s", adError.errorCode, adError.errorMessage));
                // Only types 0 and 2 retry, each through createNativeAd, which takes the next id
                // since the index was advanced on the way in. With ids [A, B] from index 0: A
                // fails (count 1), B is tried and fails (count 2), the count resets and RET_ERROR
                // is sent. Types 1, 3 and unknown types send nothing on a load error.
                switch (ad_type) {
                    case 0:
                        if (++curNativeBannerError >= Const.AD_NATIVE_BANNER_ID.length) {
                            curNativeBannerError = 0;
                            if (onNativeListener != null) {
                                onNativeListener.onReceiveValue(Const.RET_ERROR.toString());
                            }
                        } else {
                            createNativeAd(ad_type, onNativeListener);
                        }
                        break;
                    case 1:
                        break;
                    case 2:
                        if (++curNativeInterError >= Const.AD_NATIVE_INTER_ID.length) {
                            curNativeInterError = 0;
                            if (onNativeListener != null) {
                                onNativeListener.onReceiveValue(Const.RET_ERROR.toString());
                            }
                        } else {
                            createNativeAd(ad_type, onNativeListener);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void reportAdClick(String adId) {
        super.reportAdClick(adId);
        if (adId != null || mContext != null) {
            for (Object value : nativeList) {
                HashMap<String, Object> data = (HashMap<String, Object>)value;
                if (data.get("adId").equals(adId)) {
                    final View native_view = (View)data.get("view");
                    MMFeedAd ad = (MMFeedAd)data.get("ad");
                    if (native_view != null) {
                        native_view.callOnClick();
                        if (mContext != null) {
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    native_view.setVisibility(View.VISIBLE);
                                    if (mNativeContainer != null) {
                                        mNativeContainer.removeView(native_view);
                                    }
                                }
                            });
                        }
                    }
                    if (ad != null) {
                        ad.destroy();
                    }
                    // Removing from the list inside the for-each loop is followed at once by
                    // break, which keeps the iterator from throwing
                    // ConcurrentModificationException on a next step.
                    nativeList.remove(value);
                    break;
                }
            }
        }
    }

    @Override
    public void showSplashAd(final ValueCallback onListener) {
        Log.i("hs_game", "showSplashAd");
        try {
            if (Const.AD_SPLASH_ID.equals("") || mContext == null) {
                if (onListener != null) {
                    onListener.onReceiveValue(null);
                }
                return;
            }
            // Inflated with a null parent and set as the whole content view, so the game's current
            // layout is replaced until something sets another.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            View splashView = inflater.inflate(R.layout.splash_dialog, null);
            ((Activity) mContext).setContentView(splashView);
            ViewGroup splashContainer = splashView.findViewById(R.id.splashContainer);
            MMAdSplash splashAd = new MMAdSplash(mContext, Const.AD_SPLASH_ID);
            splashAd.onCreate();
            MMAdConfig adSlot = new MMAdConfig();
            adSlot.supportDeeplink = true;   // 支持深度链接
            adSlot.imageHeight = mScreenSize.getHeight();
            adSlot.imageWidth = mScreenSize.getWidth();
            adSlot.viewWidth = mScreenSize.getWidth();
            adSlot.viewHeight = mScreenSize.getHeight();
            adSlot.splashAdTimeOut = 3000;
            adSlot.setSplashActivity((Activity) mContext);
            adSlot.setSplashContainer(splashContainer);
            // The slogan color is read from the container background, which must be a
            // ColorDrawable; any other drawable throws ClassCastException and the catch below
            // reports null.
            adSlot.sloganColor = ((ColorDrawable) splashContainer.getBackground()).getColor();
            splashAd.load(adSlot, new MMAdSplash.SplashAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.i("hs_game", "SplashAd onAdShow");
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdDismissed() {
                    Log.i("hs_game", "SplashAd onAdDismissed");
                    if (onListener != null) {
                        onListener.onReceiveValue(null);
                    }
                }

                @Override
                public void onAdSkip() {

                }

                @Override
                public void onError(MMAdError adError) {
                    Log.e("hs_game", String.format("SplashAd onAdLoadFailed errorCode = %d, errorMsg = %s", adError.errorCode, adError.errorMessage));
                    if (onListener != null) {
                        onListener.onReceiveValue(null);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("hs_game", "showSplashAd 异常: "+e.getMessage());
            if (onListener != null) {
                onListener.onReceiveValue(null);
            }
        }
    }

    /**
     * Not an override: adds an Activity and a Boolean listener to the inherited login. When
     * NEED_LOGIN is off the listener gets true at once. Otherwise a null activity reports nothing,
     * and SDK result codes drive the outcome: 0 reports true, -12 closes the game, -18006 only
     * logs, and -102 or any other code starts login again.
     */
    public void login(final Activity activity, final ValueCallback<Boolean> onListener) {
        super.login();
        if (!Const.NEED_LOGIN) {
            if (onListener != null) {
                onListener.onReceiveValue(true);
            }
            return;
        }
        if (activity != null) {
            try {
                MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
                    @Override
                    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                        switch (code) {
                            case -18006:
                                Log.i("hs_game", "登录操作正在进行中");
                                break;
                            case -12:
                                Log.i("hs_game", "取消登录");
                                closeGame();
                                break;
                            case -102:
                                Log.i("hs_game", "登陆失败");
                                // Retries pass mContext, cast to Activity, rather than the
                                // activity given to the first call.
                                login((Activity)mContext, onListener);
                                break;
                            case 0:
                                accountInfo.getUid();
                                accountInfo.getSessionId();
                                Log.i("hs_game", "登陆成功");
                                if (onListener != null) {
                                    onListener.onReceiveValue(code == 0);
                                }
                                break;
                            default:
                                Log.i("hs_game", "登录失败");
                                login((Activity)mContext, onListener);
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                // An exception thrown by miLogin is only logged; the listener is not called.
                Log.e("hs_game", "登入异常：" + e.getMessage());
            }
        }
    }

    @Override
    protected void verified() {
        super.verified();
        if (!Const.NEED_REAL_NAME) {
            return;
        }
        try {
            if (mContext != null) {
                MiCommplatform.getInstance().realNameVerify((Activity) mContext, new OnRealNameVerifyProcessListener() {
                    @Override
                    public void onSuccess() {
                        Log.i("hs_game", "已实名且已成年");
                    }

                    @Override
                    public void closeProgress() {
                        Log.i("hs_game", "实名关闭");
                        closeGame();
                    }

                    @Override
                    public void onFailure() {
                        Log.i("hs_game", "实名失败");
                        verified();
                    }
                });
            }
        } catch (Exception e) {
            Log.e("hs_game", "实名认证异常：" + e.getMessage());
        }
    }

    @Override
    public void logout() {
        super.logout();
        try {
            if (mContext != null) {
                MiCommplatform.getInstance().miAppExit((Activity) mContext, new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                        if (code == 10001) {
                            closeGame();
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e("hs_game", "退出异常：" + e.getMessage());
        }
    }
}
