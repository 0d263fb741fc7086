/*
 * Runs the app under Robolectric against the Xiaomi and AppLog classes, which post their answers
 * to the main looper. Each test starts SplashActivity or MainActivity and drives dialogs, keys,
 * lifecycle steps and JSBridge calls, then drains the looper so those answers arrive before any
 * assertion. Results are read from what the app leaves behind: dialogs, started intents, views in
 * the content and game containers, and log lines under the hs_game, AppLog and CallBackToJS tags.
 * The network is switched by giving the shadow ConnectivityManager either the info captured at
 * construction or null. MiCommplatform's static queues script the login, real-name and exit
 * answers.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.glife.dqkpapk.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import layaair.game.config.config;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    /**
     * Captured when the test object is built, before any test turns the network off, so
     * network(true) can restore the connected state.
     */
    private final NetworkInfo connected = network.getActiveNetworkInfo();

    /**
     * Runs every task already due on the main looper, which is where ad loads and SDK answers
     * arrive; delayed tasks such as the splash dismissal stay queued until the clock is advanced.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() runs create, start, postCreate, resume and visible; the idle then delivers whatever
     * those steps posted.
     */
    private static MainActivity startGame() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return game;
    }

    /**
     * Clicks the given button of the latest dialog, which right after setup is the privacy
     * agreement, then idles so the SDK chain can react.
     */
    private static SplashActivity launch(int button) {
        SplashActivity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
        return launcher;
    }

    private void network(boolean on) {
        shadowOf(network).setActiveNetworkInfo(on ? connected : null);
    }

    // "CallBackToJS" logs the replies to the game script.
    private static List<String> logs(String tag) {
        // Keeps only the message text, in the order it was logged.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Child 0 of gameContainer is a TextView whose text ends with the game's state word, such as
     * running, paused or destroyed.
     */
    private static String gameView(MainActivity game) {
        return ((TextView) game.<ViewGroup>findViewById(R.id.gameContainer).getChildAt(0)).getText().toString();
    }

    /**
     * Assumes the latest dialog is a WebViewDialog: its content view's first child is the WebView,
     * and the shadow returns the last URL passed to loadUrl.
     */
    private static String pageUrl() {
        ViewGroup page = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        return shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl();
    }

    /**
     * Only for AlertDialogs; button is one of the BUTTON_ constants, and the idle delivers the
     * callbacks the click posts.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    // The start command: mvn -B test -Dtest=AppTest#start
    @Test
    public void start() {
        SplashActivity launcher = launch(R.id.btn_agree);
        System.out.println("[1] 同意: " + ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.textView).getText());
        ViewGroup splash = launcher.findViewById(R.id.splashContainer);
        System.out.println("[2] 开屏: " + ((TextView) splash.getChildAt(0)).getText());
        // Advancing the clock 2 s, the MMAdSplash SHOW_MILLIS, lets the dismissal run, so the
        // chain starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getNextStartedActivity takes the intent off the shadow's queue; the same intent then
        // builds the game activity, as the system would.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("[3] " + next.getComponent().getClassName() + ": " + gameView(game));
        assertTrue(gameView(game).endsWith("running"));
        // Full screen; over the game, the native-ad and banner containers.
        assertEquals(4098, game.getWindow().getDecorView().getSystemUiVisibility() & 4098);
        // Child 1 is the native container and child 2 the banner container, the indexes later
        // tests read.
        assertEquals(3, game.<ViewGroup>findViewById(android.R.id.content).getChildCount());
    }

    @Test
    public void launcherDisagreePolicyLoginCodesAndSplashError() {
        // Disagreeing finishes the launcher, but its dialog is still the latest one, so its text
        // can be read next.
        assertTrue(launch(R.id.btn_disagree).isFinishing());
        // Clicking the first clickable span of the agreement text opens the privacy page in a
        // WebViewDialog, checked through pageUrl.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.textView);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        assertEquals("http://privacy.example/yinsi.htm", pageUrl());
        // miLogin takes one queued code per call and answers 0 once the queue is empty; with these
        // codes queued, the agreed launch still ends with the launcher finishing.
        MiCommplatform.loginAnswers.addAll(List.of(-12, -102, 1, 0));
        assertTrue(launch(R.id.btn_agree).isFinishing());
        // Offline, the splash load fails, yet the launcher still starts MainActivity, so a splash
        // error does not block the game.
        network(false);
        assertEquals(MainActivity.class.getName(),
                shadowOf(launch(R.id.btn_agree)).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkAndSelfManagedUpdate() {
        network(false);
        MainActivity game = startGame();
        // Offline, MainActivity opens an AlertDialog whose positive button starts the wireless
        // settings screen.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(game).peekNextStartedActivity().getAction());
        network(true);
        // The settings intent comes back as a result with code 0 while the network is on, and the
        // game then runs.
        shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivity(), 0, null);
        assertTrue(gameView(game).endsWith("running"));
        // A self-managed update waits for AutoUpdateAPK's answer.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1".getBytes()));
        List<Integer> answers = new ArrayList<>();
        // No answer is present before the idle, so checkApkUpdate posts its answer instead of
        // calling back inline.
        game.checkApkUpdate(game, answers::add);
        assertTrue(answers.isEmpty());
        idle();
        assertEquals(List.of(1), answers);
        network(false);
        game = startGame();
        // Offline again, the negative button of the same dialog finishes the game.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void lifecycleBackKeyAndRealName() {
        // The first real-name check fails and the second succeeds; the first exit request answers
        // 0, and later ones get the default 10001.
        MiCommplatform.realNameAnswers.addAll(List.of(MiCommplatform.REAL_NAME_FAILURE, 0));
        MiCommplatform.exitAnswers.add(0);
        // Pausing right after setup leaves the game view in its paused state; the resume that
        // follows produces both real-name results under hs_game.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().pause();
        MainActivity game = controller.get();
        assertTrue(gameView(game).endsWith("paused"));
        controller.resume();
        idle();
        assertTrue(logs("hs_game").containsAll(List.of("实名失败", "已实名且已成年")));
        // The first back press gets exit code 0 and leaves the game open; the second gets 10001
        // and finishes it.
        for (boolean closed : new boolean[]{false, true}) {
            game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            idle();
            assertEquals(closed, game.isFinishing());
        }
        controller.pause().stop().destroy();
        assertTrue(gameView(game).endsWith("destroyed"));
        // Four lines: the resume and pause of setup().pause(), then of controller.resume() and
        // pause().
        assertEquals(4, logs("AppLog").size());
        // A closed real-name check makes a freshly started game finish at once.
        MiCommplatform.realNameAnswers.add(MiCommplatform.REAL_NAME_CLOSE);
        assertTrue(startGame().isFinishing());
    }

    @Test
    public void vibrateEventsAndWebPages() {
        Vibrator vibrator = startGame().getSystemService(Vibrator.class);
        // vibrate(true) gives 100 ms and vibrate(false) 500 ms, read back from the shadow
        // Vibrator.
        for (int millis : new int[]{100, 500}) {
            JSBridge.vibrate(millis == 100);
            assertEquals(millis, shadowOf(vibrator).getMilliseconds());
        }
        // The event reaches AppLog with a JSON parameter the app adds, here level 3.
        JSBridge.onEvent("level_start");
        assertTrue(logs("AppLog").contains("event level_start {\"level\":3}"));
        JSBridge.openUrl("https://example.org/help");
        assertEquals("https://example.org/help", pageUrl());
        // An empty argument still opens the same privacy page as the launcher's span.
        JSBridge.showPrivacy("");
        assertEquals("http://privacy.example/yinsi.htm", pageUrl());
    }

    @Test
    public void bannerAndFullScreenAds() {
        // Child 2 of the content view is the banner container that initAd added.
        ViewGroup banner = (ViewGroup) startGame().<ViewGroup>findViewById(android.R.id.content).getChildAt(2);
        JSBridge.showNormalBanner();
        idle();
        // Tapping the banner closes it, which is replied as showNormalBanner=3; the second show
        // puts up a new banner, which hideNormalBanner then removes.
        banner.getChildAt(0).performClick();
        JSBridge.showNormalBanner();
        idle();
        assertEquals(1, banner.getChildCount());
        JSBridge.hideNormalBanner();
        assertEquals(0, banner.getChildCount());
        // showInter(false) replies 1 and shows nothing; showInter(true) shows the interstitial
        // dialog, replying 2, and its close button gives 3.
        JSBridge.showInter(false);
        JSBridge.showInter(true);
        idle();
        press(AlertDialog.BUTTON_POSITIVE);
        // The interstitial video replies 2 when shown; destroyInterVideo dismisses its dialog and
        // no closed reply follows.
        JSBridge.showInterVideo(true);
        idle();
        JSBridge.destroyInterVideo();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 0 success, 1 error, 2 shown, 3 closed.
        assertEquals(List.of("showNormalBanner=3", "showInter=1", "showInter=2", "showInter=3", "showInterVideo=2"),
                logs("CallBackToJS"));
    }

    @Test
    public void rewardVideoRewardsOnlyAWatchedVideo() {
        // Positive is a full play, replied shown 2 then reward 0; negative is a skip, replied
        // shown 2 then closed 3 and no reward.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            startGame();
            JSBridge.showVideo();
            idle();
            press(button);
        }
        // Nothing follows the closing reply.
        assertEquals(List.of("showVideo=2", "showVideo=0", "showVideo=2", "showVideo=3"), logs("CallBackToJS"));
    }

    @Test
    public void withoutNetworkAdsRotateThroughTheirIdsThenReportErrorOnce() {
        startGame();
        network(false);
        // Each banner load attempt logs an initNormalBanner line with the id it tries.
        JSBridge.showNormalBanner();
        idle();
        JSBridge.showNormalBanner();
        JSBridge.destroyVideo();
        JSBridge.showVideo();
        idle();
        List<String> ids = logs("hs_game").stream().filter(log -> log.startsWith("initNormalBanner")).collect(Collectors.toList());
        // initAd's banner, then both ids each time: the failure count starts again after an error.
        assertEquals(5, ids.size());
        // Both offline shows try two different ids: entries 1 and 2 differ, and so do 3 and 4.
        assertFalse(ids.get(1).equals(ids.get(2)) || ids.get(3).equals(ids.get(4)));
        // Each show replies a single error, 1, even though each banner show failed on two ids.
        assertEquals(List.of("showNormalBanner=1", "showVideo=1", "showNormalBanner=1"), logs("CallBackToJS"));
    }

    @Test
    public void nativeAdDataClickAndFeed() throws Exception {
        ViewGroup natives = (ViewGroup) startGame().<ViewGroup>findViewById(android.R.id.content).getChildAt(1);
        JSBridge.showFeedAd(null);
        for (String type : new String[]{"0", "1", "2", "3"}) JSBridge.createNativeAd(type);
        idle();
        List<String> replies = logs("CallBackToJS");
        assertEquals("onFeedListener=1", replies.get(0));
        // The reply at index 2 follows the feed error and one native reply; splitting with limit 2
        // keeps any = inside the JSON.
        JSONObject ad = new JSONObject(replies.get(2).split("=", 2)[1]);
        assertTrue(ad.getString("title").endsWith("native-inner"));
        // An id that was never sent is ignored; the real one fires the feed ad's click listener,
        // which logs NativeAd onAdClick.
        JSBridge.reportAdClick("an id it never sent");
        JSBridge.reportAdClick(ad.getString("adId"));
        idle();
        assertEquals(3, natives.getChildCount());
        assertTrue(logs("hs_game").contains("NativeAd onAdClick"));
    }
}
