/*
 * Host activity that prepares a full-screen window and then gates game start behind a network and
 * update check. The check runs on the config read from assets and ends in a callback. A result
 * equal to AR_CHECK_UPDATE starts the LayaAir engine and adds its view to the layout, while any
 * other result finishes the activity. With no network, a dialog sends the user to the system
 * settings, and onActivityResult repeats the whole check. The static app field lets JSBridge's
 * static methods reach this instance for vibration and analytics.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.bytedance.applog.AppLog;
import com.glife.dqkpapk.mi.R;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.MiAd;

import utils.Utils;

public class MainActivity extends Activity {

    /**
     * Set in onCreate. The static helpers below, and JSBridge, dereference it, so they cannot run
     * before the first onCreate.
     */
    public static MainActivity app;
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Becomes true only at the end of initEngine. The lifecycle callbacks check it because mPlugin
     * stays null until the engine is created.
     */
    boolean isLoad = false;
    private static MiAd mAdSdk = MiAd.getInstance();
    boolean isExit = false;
    /**
     * Used both as the request code for the settings screen and as the update-check result that
     * means "start the game".
     */
    public static final int AR_CHECK_UPDATE = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        Window window = getWindow();
        // requestFeature must come before setContentView, which Android enforces with an
        // exception, so the window setup precedes the layout.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Utils.setSystemUiVisibility(window);
        // On API 28 and later, lets content extend into a display cutout along the short edges.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
          WindowManager.LayoutParams lp = getWindow().getAttributes();
          lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
          getWindow().setAttributes(lp);
        }
        setContentView(R.layout.activity_ad);
        // The engine is not started here directly. It starts only from the update-check callback,
        // which may be delayed or never arrive.
        checkApkUpdate(this);
        if(mAdSdk != null) mAdSdk.initAd(this);
    }

    public void initEngine() {
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);

        View game_view = mPlugin.game_plugin_get_view();

        FrameLayout fl = findViewById(R.id.gameContainer);
        // The engine's view is added into the gameContainer FrameLayout of activity_ad.
        fl.addView(game_view);
        isLoad = true;
    }
    /**
     * Returns true without checking anything when the config turns network checking off. Otherwise
     * it needs an active network that is both available and connected.
     */
    public boolean isOpenNetwork(Context context) {
        //判断是否需要检查网络
        if (!config.GetInstance().m_bCheckNetwork) {
            return true;
        }

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null value means there is no default network at all.
        if (connManager.getActiveNetworkInfo() == null) {
            return false;
        }

        if (!connManager.getActiveNetworkInfo().isAvailable()) {
            return false;
        }

        if (!connManager.getActiveNetworkInfo().isConnected()) {
            return false;
        }

        return true;
    }

    /**
     * 当前版本不能上网策略
     */
    public void settingNetwork(final Context context, final int p_nType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系")
                .setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = null;
                try {
                    // Build.VERSION.SDK is a string, so it is parsed first. Values above 10 use
                    // the wireless settings action, and older ones target the settings component
                    // explicitly.
                    if (Integer.valueOf(Build.VERSION.SDK) > 10) {// 3.0以上打开设置界面
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, p_nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining closes the activity, so the game never starts without a network.
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog dlg = builder.create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    /**
     * 检查APK更新
     */
    public void checkApkUpdate(Context p_Context, final ValueCallback<Integer> callback) {
        if (isOpenNetwork(p_Context)) {
            // The property defaults to "0". With "0", the callback gets AR_CHECK_UPDATE at once
            // and the engine starts. Any other value hands the decision to AutoUpdateAPK's result.
            String isHandleAPKUpdate = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
            if (!"0".equals(isHandleAPKUpdate)) {
                Log.e("0", "==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(p_Context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer result) {
                        callback.onReceiveValue(result);
                    }
                });
            }
            else {
                Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                callback.onReceiveValue(AR_CHECK_UPDATE);
            }
        }
        else {
            // The callback is not called on this path. The flow resumes only through
            // onActivityResult after the settings screen.
            settingNetwork(p_Context, AR_CHECK_UPDATE);
        }
    }

    public void checkApkUpdate(Context p_Context) {
        // The config is loaded before the check because isOpenNetwork reads m_bCheckNetwork from
        // it. Every retry reloads it.
        InputStream is = getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(is);
        checkApkUpdate(p_Context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer result) {
                // The Integer is unboxed for the comparison, so only 1 starts the engine and every
                // other value finishes the activity.
                if (result == AR_CHECK_UPDATE) {
                    initEngine();
                } else
                    //退出
                    finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == AR_CHECK_UPDATE) {
            // Runs for any result code. Whether the network now works is decided by repeating the
            // check.
            checkApkUpdate(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only forwarded once initEngine has created the plugin.
        if(isLoad) mPlugin.game_plugin_onPause();
        AppLog.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isLoad) mPlugin.game_plugin_onResume();
        Utils.setSystemUiVisibility(this.getWindow());
        AppLog.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isLoad) mPlugin.game_plugin_onDestory();
        MobclickAgent.onKillProcess(app);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 震动
     * @param val true 短震 false 长震
     */
    public static void vibrate(boolean val) {
            Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
            if (val) {
                // True gives a 100 ms vibration and false gives 500 ms.
                vibrator.vibrate(100);
            } else {
                vibrator.vibrate(500);
            }
    }

    // umeng 关键点
    public static void onEvent_umeng(String event) {
        MobclickAgent.onEvent(app, event);
        Log.d("hs_game", "onEvent_umeng: " + event);
        JSONObject obj = new JSONObject();
        try {
            // Every event sent to AppLog carries the same parameter, "level" with the value 3.
            obj.put("level", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3(event, obj);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back-key event except ACTION_UP is consumed here. It triggers the SDK's logout and
        // returns true, so the activity's default back handling never sees the key press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP ) {
            if (mAdSdk != null) mAdSdk.logout();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
