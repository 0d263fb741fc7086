package demo;

import static demo.GameHost.idle;
import static demo.GameHost.logs;
import static demo.GameHost.replies;
import static demo.GameHost.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import constant.Const;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String SHOW = "=" + Const.RET_SHOW;
    private static final String CLOSE = "=" + Const.RET_CLOSE;
    private static final String SUCC = "=" + Const.RET_SUCC;
    private static final String ERROR = "=" + Const.RET_ERROR;

    /** The banner container: the last view that initAd put over the game. */
    private static ViewGroup bannerContainer(MainActivity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    private static ViewGroup nativeContainer(MainActivity game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 2);
    }

    /** Presses a button of the full-screen ad on screen. */
    private static void press(String word) {
        Dialog ad = ShadowDialog.getLatestDialog();
        LinearLayout layout = (LinearLayout) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof Button && word.equals(((Button) child).getText().toString())) {
                child.performClick();
            }
        }
        idle();
    }

    @Test
    public void bannerShowsClosesAndHides() {
        MainActivity game = startGame();
        JSBridge.showNormalBanner();
        idle();
        ViewGroup banner = bannerContainer(game);
        assertEquals(1, banner.getChildCount());
        banner.getChildAt(0).performClick();
        idle();
        assertEquals(List.of("JSBridge.showNormalBanner" + CLOSE), replies());
        assertEquals(0, banner.getChildCount());

        JSBridge.showNormalBanner();
        idle();
        JSBridge.hideNormalBanner();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void bannerFailuresRotateThroughTheIdsThenReportError() {
        startGame();
        GameHost.setNetwork(false);
        for (int round = 0; round < 2; round++) {
            JSBridge.showNormalBanner();
            idle();
        }
        List<String> tried = logs("hs_game").stream().filter(log -> log.startsWith("initNormalBanner ad_id = "))
                .collect(Collectors.toList());
        // initAd's own setup, then two ids each round: the count starts again after each error.
        assertEquals(5, tried.size());
        assertNotEquals(tried.get(1), tried.get(2));
        assertNotEquals(tried.get(3), tried.get(4));
        assertEquals(List.of("JSBridge.showNormalBanner" + ERROR, "JSBridge.showNormalBanner" + ERROR), replies());
    }

    @Test
    public void rewardVideoRewardsOnlyAWatchedVideo() {
        startGame();
        JSBridge.showVideo();
        idle();
        press("关闭");
        assertEquals(List.of("JSBridge.showVideo" + SHOW, "JSBridge.showVideo" + SUCC), replies().subList(0, 2));

        startGame();
        JSBridge.showVideo();
        idle();
        press("跳过");
        assertEquals("JSBridge.showVideo" + CLOSE, replies().get(replies().lastIndexOf("JSBridge.showVideo" + SHOW) + 1));
    }

    @Test
    public void rewardVideoWithoutNetworkReportsErrorOnce() {
        startGame();
        GameHost.setNetwork(false);
        JSBridge.destroyVideo();
        JSBridge.showVideo();
        idle();
        assertEquals(List.of("JSBridge.showVideo" + ERROR), replies());
    }

    @Test
    public void interstitialShowsOnlyWhenAllowed() {
        startGame();
        JSBridge.showInter(false);
        JSBridge.showInter(true);
        idle();
        press("关闭");
        assertEquals(List.of("JSBridge.showInter" + ERROR, "JSBridge.showInter" + SHOW, "JSBridge.showInter" + CLOSE),
                replies());

        JSBridge.destroyInter();
        JSBridge.showInter(true);
        idle();
        assertEquals("JSBridge.showInter" + ERROR, replies().get(3));
    }

    @Test
    public void interstitialVideoShowsOnlyWhenAllowed() {
        startGame();
        JSBridge.showInterVideo(false);
        JSBridge.showInterVideo(true);
        idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        press("关闭");
        assertEquals(List.of("JSBridge.showInterVideo" + ERROR, "JSBridge.showInterVideo" + SHOW,
                "JSBridge.showInterVideo" + CLOSE), replies());
        assertFalse(shown.isShowing());

        JSBridge.showInterVideo(true);
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        JSBridge.destroyInterVideo();
        assertFalse(again.isShowing());
    }

    @Test
    public void nativeAdSendsItsDataAndAClickDestroysIt() throws Exception {
        MainActivity game = startGame();
        String[] units = {Const.AD_NATIVE_BANNER_ID[0], Const.AD_NATIVE_INNER_ID, Const.AD_NATIVE_INTER_ID[0],
                Const.AD_NATIVE_ICON_ID};
        for (int type = 0; type < 4; type++) {
            JSBridge.createNativeAd(String.valueOf(type));
            idle();
            String reply = replies().get(type);
            JSONObject ad = new JSONObject(reply.substring("JSBridge.createNativeAd=".length()));
            assertEquals(type, ad.getInt("type"));
            // The rotating types may be on either id; the unit's name without its number.
            assertTrue(ad.getString("title").contains(units[type].replaceAll("-1$", "")));
            assertEquals(1, ad.getJSONArray("imgUrlList").length());
        }
        ViewGroup container = nativeContainer(game);
        assertEquals(4, container.getChildCount());

        JSBridge.reportAdClick("an id it never sent");
        idle();
        assertEquals(4, container.getChildCount());

        String adId = new JSONObject(replies().get(0).substring("JSBridge.createNativeAd=".length())).getString("adId");
        JSBridge.reportAdClick(adId);
        idle();
        assertEquals(3, container.getChildCount());
        assertTrue(logs("hs_game").contains("NativeAd onAdClick"));
    }

    @Test
    public void nativeAdWithoutNetworkReportsErrorAfterTheRotation() {
        startGame();
        GameHost.setNetwork(false);
        JSBridge.createNativeAd("0");
        JSBridge.createNativeAd("1");
        idle();
        // Type 0 retries on its other id and then reports; type 1 only logs the error.
        assertEquals(List.of("JSBridge.createNativeAd" + ERROR), replies());
    }

    @Test
    public void feedAdIsNotServed() {
        startGame();
        JSBridge.showFeedAd(null);
        idle();
        JSBridge.destroyFeedAd();
        assertEquals(List.of("JSBridge.onFeedListener" + ERROR), replies());
    }
}
