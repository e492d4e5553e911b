/*
 * Serves each position from Inventory on the main looper. load marks the position ready only when
 * it has a first ad, and show puts a text view in the container. Kinds other than banner are
 * removed after PLAY_MILLIS, with a reward first for rewardvideo. The lifecycle callbacks and
 * entryAdScenario do nothing.
 */
package adnet;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in, not a real ad network: the platform that the settings name for banners,
 * interstitials, reward videos and full videos. It answers as an ad network would, from the
 * stand-in network's inventory, later on the main looper. An ad shows as a plain text view.
 */
public class AdNetworkPlatform implements IHNAd {

    /** How long an interstitial or a video stays on screen. */
    private static final long PLAY_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup container;
    private String loadedPosId;

    @Override
    public void load(Activity act, ViewGroup container, final String posId, JSONObject config, final IHNAdListener listener) {
        this.container = container;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null == firstAd(Inventory.position(posId))) {
                    listener.onAdFailed(new HNAdError("no fill for " + posId));
                    return;
                }
                loadedPosId = posId;
                listener.onAdReady();
            }
        });
    }

    @Override
    public void show(final Activity act, final ViewGroup container, final String posId, JSONObject config, final IHNAdListener listener) {
        this.container = container;
        // Because show clears the loaded position, isReady is false after a show until the next
        // successful load.
        loadedPosId = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject position = Inventory.position(posId);
                JSONObject ad = firstAd(position);
                if (null == ad) {
                    listener.onAdFailed(new HNAdError("no fill for " + posId));
                    return;
                }
                final String kind = position.optString("kind");
                final TextView adView = new TextView(act);
                adView.setText(kind + " ad: " + ad.optString("title"));
                adView.setGravity(Gravity.CENTER);
                adView.setTextColor(Color.WHITE);
                adView.setBackgroundColor(Color.rgb(0, 90, 160));
                boolean banner = "banner".equals(kind);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        banner ? 80 : ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                container.removeAllViews();
                container.addView(adView, params);
                container.setVisibility(View.VISIBLE);
                listener.onAdShow();
                if (banner) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if ("rewardvideo".equals(kind)) {
                            listener.onAdReward();
                        }
                        container.removeView(adView);
                        listener.onAdDismissed();
                    }
                }, PLAY_MILLIS);
            }
        });
    }

    private static JSONObject firstAd(JSONObject position) {
        JSONArray ads = position.optJSONArray("ads");
        return null == ads ? null : ads.optJSONObject(0);
    }

    @Override
    public void setVisibility(boolean bool) {
        if (null != container) {
            container.setVisibility(bool ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isReady() {
        return null != loadedPosId;
    }

    @Override
    public void entryAdScenario(String posId) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onRestart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }
}
