package demo;

import static demo.GameHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.glife.dqkpapk.mi.R;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void agree() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        idle();
    }

    private String startedActivity(SplashActivity launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void agreeLogsInShowsTheSplashThenStartsTheGame() {
        SplashActivity launcher = launch();
        agree();
        ViewGroup splash = launcher.findViewById(R.id.splashContainer);
        assertEquals(1, splash.getChildCount());
        assertNull(startedActivity(launcher));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMAdSplash.SHOW_MILLIS));
        assertEquals(MainActivity.class.getName(), startedActivity(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void splashErrorStillStartsTheGame() {
        GameHost.setNetwork(false);
        SplashActivity launcher = launch();
        agree();
        assertEquals(MainActivity.class.getName(), startedActivity(launcher));
    }

    @Test
    public void disagreeFinishesTheLauncher() {
        SplashActivity launcher = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void policyLinkShowsThePolicyPage() {
        launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.textView);
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);

        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page instanceof WebViewDialog);
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://privacy.example/yinsi.htm", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void loginCancelClosesAndFailureRetries() {
        MiCommplatform.answerLogin(-12);
        SplashActivity cancelled = launch();
        agree();
        assertTrue(cancelled.isFinishing());

        MiCommplatform.answerLogin(-102, 1, 0);
        SplashActivity retried = launch();
        agree();
        assertFalse(retried.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMAdSplash.SHOW_MILLIS));
        assertEquals(MainActivity.class.getName(), startedActivity(retried));
    }
}
