package demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.glife.dqkpapk.mi.R;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, on Robolectric, and prints what the user sees at each step:
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        SplashActivity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        System.out.println("[1] 隐私协议: " + ((TextView) agreement.findViewById(R.id.textView)).getText());

        System.out.println("[2] 点击 “同意”");
        agreement.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup splash = launcher.findViewById(R.id.splashContainer);
        System.out.println("[3] 开屏: " + ((TextView) splash.getChildAt(0)).getText());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMAdSplash.SHOW_MILLIS));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("[4] 启动: " + next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = game.findViewById(R.id.gameContainer);
        System.out.println("[5] 游戏画面: " + ((TextView) container.getChildAt(0)).getText());
        System.out.println("[6] 发给游戏脚本的回复: " + ShadowLog.getLogsForTag("CallBackToJS").stream()
                .map(log -> log.msg).collect(java.util.stream.Collectors.toList()));
    }
}
