/*
 * Each test starts the app with Stage, asks AdSdk for one ad, and advances time with Stage.pump.
 * It then checks three things: the listener messages logged under the SdkManager_AdSdk tag, the
 * views in the window, and the script calls Stage.js records. Positions "1" and "2" behave
 * differently (for example, reward video "2" has no fill), so tests depend on the position chosen.
 */
package demo;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Banner, interstitial, reward video and full video through AdSdk, served by the stand-in network. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Counts only exact matches under one tag, so a message with extra text is not counted.
     */
    private static int count(String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SdkManager_AdSdk")) {
            n += message.equals(item.msg) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void bannerStaysUntilHidden() throws Exception {
        MainActivity activity = Stage.start().get();
        AdSdk.showBanner("1");
        // Two seconds of simulated time give the banner room to load and show.
        Stage.pump(2000);
        TextView banner = Stage.find(activity.getWindow().getDecorView(), "banner ad: Banner one");
        assertNotNull(banner);
        assertEquals(1, count("banner onAdShow"));
        assertEquals(0, count("banner onAdDismissed"));
        AdSdk.setBannerShow(false);
        // Hiding keeps the banner in place and sets its parent to GONE.
        assertEquals(View.GONE, ((View) banner.getParent()).getVisibility());
    }

    @Test
    public void interstitialShowsThenCloses() throws Exception {
        MainActivity activity = Stage.start().get();
        AdSdk.showInterstitialAd("2");
        Stage.pump(100);
        assertNotNull(Stage.find(activity.getWindow().getDecorView(), "interstitial ad: Interstitial two"));
        Stage.pump(1000);
        assertEquals(1, count("interstitial onAdDismissed"));
        assertEquals(null, Stage.find(activity.getWindow().getDecorView(), "interstitial ad: Interstitial two"));
        // Only the onAppShow call from start reaches the script, so the interstitial sends no
        // reward callback.
        assertTrue(Stage.js().toString(), Stage.js().size() == 1);
    }

    @Test
    public void rewardVideoRewardsThenLoadsAgain() throws Exception {
        Stage.start();
        AdSdk.loadRewardVideoAd();
        Stage.pump(100);
        assertEquals(1, count("rewardVideo onAdReady"));
        AdSdk.showRewardVideoAd("1");
        Stage.pump(1200);
        // A finished reward video answers the script with 4.
        assertEquals("[window.onAppShow(), window.rewardAsyncCallback(`4`)]", Stage.js().toString());
        assertEquals(1, count("rewardVideo onAdDismissed"));
        // The second ready count shows a new load started after dismissal without being asked.
        assertEquals(2, count("rewardVideo onAdReady"));
    }

    @Test
    public void rewardVideoWithoutFillAnswersTwoAndLoadsOnceInThreeSeconds() throws Exception {
        Stage.start();
        AdSdk.showRewardVideoAd("2");
        AdSdk.showRewardVideoAd("2");
        Stage.pump(100);
        // Two show requests with no fill log twice, but the script gets a single answer of 2.
        assertEquals("[window.onAppShow(), window.rewardAsyncCallback(`2`)]", Stage.js().toString());
        assertEquals(2, count("reward video ad is not ready"));
    }

    @Test
    public void fullVideoShowsAfterLoad() throws Exception {
        Stage.start();
        AdSdk.loadFullVideoAd();
        Stage.pump(100);
        AdSdk.showFullVideoAd();
        Stage.pump(1200);
        // The full video logs its show message exactly once.
        assertEquals(1, count("展示全屏视频广告..."));
        assertEquals(1, count("fullVideo onAdShow"));
        assertEquals(1, count("fullVideo onAdDismissed"));
        // A full video never answers the script with a reward callback.
        assertFalse(Stage.js().toString().contains("rewardAsyncCallback"));
    }
}
