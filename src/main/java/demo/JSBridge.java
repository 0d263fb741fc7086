/*
 * Static entry points that the game's script layer calls by name through the LayaAir bridge,
 * forwarding ad requests to the MiAd singleton and device or analytics requests to MainActivity.
 * Each ad call passes the SDK an anonymous ValueCallback. When the SDK answers, that callback
 * posts a Runnable to the main-looper handler, which calls ExportJavaFunction.CallBackToJS with a
 * fixed method name and the result as a string. Methods that touch MainActivity.app need the
 * activity to have run onCreate first.
 */
package demo;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.ValueCallback;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;

import sdk.MiAd;

public class JSBridge {
    /**
     * Resolved once, when the class is first used. Every ad method checks it for null and, when it
     * is null, does nothing, so the script side gets no callback.
     */
    private static MiAd mAdSdk = MiAd.getInstance();

    public static void setTips(JSONArray array) {

    }


    public static void setFontColor(String val) {

    }


    public static void bgColor(String val) {

    }


    public static void levelStart(String level) {

    }

    public static void levelEnd(String level, boolean is_continue) {

    }


    public static void loading(double i) {

    }


    public static void showTextInfo(boolean show) {

    }


    /**
     * Always reports platform 0 to the script side.
     */
    public static int getNativePlatfom() {
        return 0;
    }

    public static void hideSplash() {

    }

    /**
     * 震动
     *
     * @param val true 短震 false 长震
     */
    public static void vibrate(boolean val) {
        // Goes through the static MainActivity.app reference, so it only works after the
        // activity's onCreate has stored it.
        MainActivity.vibrate(val);
    }

    /* 原生广告 */

    /**
     * 显示Banner
     */
    public static void showNormalBanner() {
        // The SDK's Integer result is sent back under the name "showNormalBanner" as its decimal
        // text, so 1 becomes "1". Posting to m_Handler makes the script callback run on the main
        // thread, whichever thread the SDK answers on.
        if (mAdSdk != null) mAdSdk.showNormalBanner(new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(final Integer integer) {
                m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "showNormalBanner",
                                integer.toString());
                    }
                });
            }
        });
    }

    public static void hideNormalBanner() {
        if (mAdSdk != null) {
            mAdSdk.hideNormalBanner();
        }
    }

    /**
     * 显示视频
     */
    public static void showVideo() {
        // The same pattern as the banner: the SDK result goes back to script as text under the
        // name "showVideo".
        if (mAdSdk != null) mAdSdk.showVideo(new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(final Integer integer) {
                m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "showVideo", integer.toString());
                    }
                });
            }
        });
    }

    public static void destroyVideo() {
        if (mAdSdk != null) {
            mAdSdk.destroyVideo();
        }
    }

    /**
     * 显示插屏广告
     */
    public static void showInter(boolean val) {
        // This log runs before the null check, so the flag is recorded even when no SDK instance
        // exists.
        Log.i("hs_game","canShow = " + val);
        if (mAdSdk != null) {
            // The caller's flag is handed to the SDK unchanged. The result comes back under the
            // name "showInter".
            mAdSdk.showInter(val, new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(final Integer integer) {
                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ExportJavaFunction
                                    .CallBackToJS(JSBridge.class, "showInter", integer.toString());
                        }
                    });
                }
            });
        }
    }

    public static void destroyInter() {
        if (mAdSdk != null) {
            mAdSdk.destroyInter();
        }
    }

    /**
     * 显示插屏视频广告
     */
    public static void showInterVideo(boolean val) {
        Log.i("hs_game","showInterVideo can_show = " + val);
        if (mAdSdk != null) {
            mAdSdk.showInterVideo(val, new ValueCallback<Integer>() {
                @Override
                public void onReceiveValue(final Integer integer) {
                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ExportJavaFunction
                                    .CallBackToJS(JSBridge.class, "showInterVideo", integer.toString());
                        }
                    });
                }
            });
        }
    }

    public static void destroyInterVideo() {
        if (mAdSdk != null) {
            mAdSdk.destroyInterVideo();
        }
    }

    /**
     * 创建原生广告
     */

    public static void createNativeAd(String id) {
        // The id is parsed before the SDK null check. For example, "12" becomes 12, while a
        // non-numeric id throws NumberFormatException back to the caller.
        int val = Integer.parseInt(id);
        if (mAdSdk != null) {
            mAdSdk.createNativeAd(val, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(final String value) {
                    m_Handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the other ad callbacks, the SDK already supplies a String
                            // here, and it is passed through without conversion.
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "createNativeAd", value);
                        }
                    });
                }
            });
        }
    }

    /**
     * 上报原生广告的点击
     */

    public static void reportAdClick(String val) {
        if (mAdSdk != null) {
            mAdSdk.reportAdClick(val);
        }
    }

    /* Feed接口 */
    /**
     * 功能描述:发送消息给Native展示Feed广告
     */
    public static void showFeedAd(final ValueCallback<Integer> callback) {
        if (mAdSdk != null) mAdSdk.showFeedAd(new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(final Integer integer) {
                m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The result is reported under the name "onFeedListener", not
                        // "showFeedAd", so the script side must listen on that name.
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "onFeedListener", integer.toString());
                    }
                });
            }
        });
    }

    /**
     * 功能描述:发送消息给Native删除Feed广告
     */
    public static void destroyFeedAd() {
        if (mAdSdk != null) {
            mAdSdk.destroyFeedAd();
        }
    }

    /**
     * 打点统计
     */
    public static void onEvent(String val) {
        Log.i("hs_game","关键点");
        // Sends the event name to MainActivity, which logs it to both analytics libraries.
        MainActivity.onEvent_umeng(val);
    }

    public static void jumpLeisureSubject() {
    }

    public static void openUrl(final String url) {
        final MainActivity act = MainActivity.app;
        // The dialog must be built and shown on the UI thread, and callers may be on another
        // thread, hence runOnUiThread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new WebViewDialog(act, url).show();
            }
        });
    }

    public static void showPrivacy(final String util) {
        final MainActivity act = MainActivity.app;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Ignores the argument and always opens the same fixed privacy page in a
                // WebViewDialog.
                String url = "http://privacy.example/yinsi.htm";
                new WebViewDialog(act, url).show();
            }
        });
    }


    /**
     * Although it is declared last, static initializers all run when the class is initialized,
     * before any static method body, so the callbacks never see it unset.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
}
