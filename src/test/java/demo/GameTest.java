package demo;

import static demo.GameHost.idle;
import static demo.GameHost.logs;
import static demo.GameHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.glife.dqkpapk.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.config.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static String gameView(MainActivity game) {
        ViewGroup container = game.findViewById(R.id.gameContainer);
        return container.getChildCount() == 0 ? "" : ((TextView) container.getChildAt(0)).getText().toString();
    }

    @Test
    public void gameStartsFullScreenWithTheEngineAndAdContainers() {
        MainActivity game = startGame();
        assertTrue(gameView(game).startsWith("http://stand.alone.version/index.js"));
        assertTrue(gameView(game).endsWith("running"));
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        int ui = game.getWindow().getDecorView().getSystemUiVisibility();
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, ui & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The game, the native-ad container over it and the banner container.
        assertEquals(3, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void noNetworkAsksForSettingsAndChecksAgain() {
        GameHost.setNetwork(false);
        MainActivity game = startGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("", gameView(game));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
        GameHost.setNetwork(true);
        shadowOf(game).receiveResult(settings, 0, null);
        assertTrue(gameView(game).endsWith("running"));

        GameHost.setNetwork(false);
        MainActivity declined = startGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(declined.isFinishing());
    }

    @Test
    public void selfManagedUpdateHandsOnTheUpdateAnswer() {
        MainActivity game = startGame();
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
        List<Integer> answers = new ArrayList<>();
        AutoUpdateAPK.result = 2;
        try {
            game.checkApkUpdate(game, answers::add);
        } finally {
            AutoUpdateAPK.result = 1;
        }
        assertTrue(answers.isEmpty());
        idle();
        assertEquals(List.of(2), answers);
    }

    @Test
    public void lifecycleReachesTheEngineAndAppLog() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity game = controller.get();
        controller.pause();
        assertTrue(gameView(game).endsWith("paused"));
        controller.resume();
        assertTrue(gameView(game).endsWith("running"));
        controller.pause().stop().destroy();
        assertTrue(gameView(game).endsWith("destroyed"));
        assertEquals(List.of("resume MainActivity", "pause MainActivity", "resume MainActivity", "pause MainActivity"),
                logs("AppLog"));
    }

    @Test
    public void backKeyExitsOnlyOnCode10001() {
        MiCommplatform.answerExit(0);
        MainActivity game = startGame();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(game.isFinishing());

        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void realNameFailureAsksAgainAndClosingEndsTheGame() {
        MiCommplatform.answerRealName(MiCommplatform.REAL_NAME_FAILURE, MiCommplatform.REAL_NAME_SUCCESS);
        MainActivity verified = startGame();
        assertFalse(verified.isFinishing());
        assertTrue(logs("hs_game").containsAll(List.of("实名失败", "已实名且已成年")));

        MiCommplatform.answerRealName(MiCommplatform.REAL_NAME_CLOSE);
        assertTrue(startGame().isFinishing());
    }

    @Test
    public void vibrateShortAndLong() {
        Vibrator vibrator = (Vibrator) startGame().getSystemService(Context.VIBRATOR_SERVICE);
        JSBridge.vibrate(true);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        JSBridge.vibrate(false);
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void onEventReachesAppLogWithLevel3() {
        startGame();
        JSBridge.onEvent("level_start");
        assertTrue(logs("AppLog").contains("event level_start {\"level\":3}"));
    }

    @Test
    public void openUrlAndPrivacyShowThePage() {
        startGame();
        JSBridge.openUrl("https://example.org/help");
        assertEquals("https://example.org/help", loadedUrl());
        JSBridge.showPrivacy("ignored");
        assertEquals("http://privacy.example/yinsi.htm", loadedUrl());
    }

    private static String loadedUrl() {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }
}
