/*
 * Each test starts the app, asks AdSdk for a feed position and pumps time so the ad loads. It then
 * checks views by resource name and the listener messages logged. Positions "1" and "2" draw a
 * skinned square, "3" is drawn without a skin, and "4" fails. The icon feed has its own refresh
 * cycle.
 */
package demo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hn.union.ad.sdk.Ut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Feed ads through AdSdk, drawn by the feed adapter from the stand-in feed network. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    private MainActivity activity;

    /**
     * Looks up the whole decor view by resource name through Ut.getId and returns null when no
     * such view is shown.
     */
    private View view(String id) {
        return activity.getWindow().getDecorView().findViewById(Ut.getId(activity, id));
    }

    /**
     * Stores the started activity for view() and pumps 300 ms so the ad can load and draw.
     */
    private MainActivity show(String index) throws Exception {
        activity = Stage.start().get();
        AdSdk.showFeedAd(index);
        Stage.pump(300);
        return activity;
    }

    @Test
    public void skinnedFeedIsACentredSquareThatCloses() throws Exception {
        show("1");
        assertEquals("Castle Rush", ((TextView) view("ec_title")).getText().toString());
        View square = view("ec_feed_inter_container_view");
        // The square's side is the shorter screen side less 10 px; on a 480×800 screen it would be
        // 470.
        int side = Math.min(activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels) - 10;
        assertEquals(side, square.getLayoutParams().width);
        assertEquals(side, square.getLayoutParams().height);
        assertTrue(AppTest.logged("feed onAdShow"));
        // The ad container sits three levels above the square.
        ViewGroup container = (ViewGroup) square.getParent().getParent().getParent();
        view("ec_close_btn").performClick();
        // Closing empties the container as well as reporting dismissal.
        assertEquals(0, container.getChildCount());
        assertTrue(AppTest.logged("feed onAdDismissed"));
    }

    @Test
    public void actionClickReportsAndCloses() throws Exception {
        show("1");
        view("ec_action_btn").performClick();
        Stage.pump(50);
        assertTrue(AppTest.logged("feed onAdClick"));
        assertTrue(AppTest.logged("feed onAdDismissed"));
        // A click on the action button both reports the click and closes the ad.
        assertNull(view("ec_title"));
        AdSdk.showFeedAd("1");
        Stage.pump(300);
        // Showing the same position again draws the next ad, so the fill moves on from Castle
        // Rush.
        assertEquals("Sky Racer", ((TextView) view("ec_title")).getText().toString());
    }

    @Test
    public void setFeedShowFalseHides() throws Exception {
        show("1");
        ViewGroup container = (ViewGroup) view("ec_feed_inter_container_view").getParent().getParent().getParent();
        AdSdk.setFeedShow(false);
        assertEquals(View.GONE, container.getVisibility());
        // Hiding a feed also empties its container, not just sets it to GONE.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void randomStyleDrawsASkin() throws Exception {
        show("2");
        assertNotNull(view("ec_feed_inter_container_view"));
        assertEquals("Farm Days", ((TextView) view("ec_title")).getText().toString());
    }

    @Test
    public void styleZeroIsDrawnWithoutSkin() throws Exception {
        show("3");
        // Style 0 has no skin container, yet close still removes the ad.
        assertNull(view("ec_feed_inter_container_view"));
        assertEquals("Word Hunt", ((TextView) view("ec_title")).getText().toString());
        assertTrue(AppTest.logged("feed onAdShow"));
        view("ec_close_btn").performClick();
        assertNull(view("ec_title"));
        assertTrue(AppTest.logged("feed onAdDismissed"));
    }

    @Test
    public void iconFeedIsReplacedEachRefreshWhileVisible() throws Exception {
        activity = Stage.start().get();
        AdSdk.showInfeedAd();
        Stage.pump(300);
        assertEquals("Icon one", ((TextView) view("ec_title")).getText().toString());
        assertTrue(AppTest.logged("icon feed onAdShow"));
        // 61 seconds pass one refresh, so a visible icon feed shows its next ad.
        Stage.pump(61000);
        assertEquals("Icon two", ((TextView) view("ec_title")).getText().toString());
        AdSdk.setInfeedShow(false);
        // Once hidden, a further minute brings back no icon feed.
        Stage.pump(60000);
        assertNull(view("ec_title"));
    }

    @Test
    public void positionWithoutFillFails() throws Exception {
        show("4");
        // The failure text is "feed onAdFailed: " followed by the SDK error text.
        assertTrue(AppTest.logged("feed onAdFailed: MMAdError: no fill for YOUR_FEED_ID_4"));
        assertNull(view("ec_title"));
    }
}
