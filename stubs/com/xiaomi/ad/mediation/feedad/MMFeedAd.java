/*
 * Reads the ad's texts from its inventory entry and turns image names into file URLs next to the
 * inventory. registerView wires clicks every time but posts onAdShown only on the first
 * registration. The video listener is never used.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import adnet.Inventory;

/**
 * Stand-in for the feed ad network's SDK (not the real one): one feed ad from the stand-in
 * network's inventory. It plays no video, so the video listener is never called.
 */
public class MMFeedAd {

    private final JSONObject ad;
    private boolean shown;

    MMFeedAd(JSONObject ad) {
        this.ad = ad;
    }

    public String getTitle() {
        return ad.optString("title");
    }

    public String getDescription() {
        return ad.optString("description");
    }

    public String getCTAText() {
        return ad.optString("cta");
    }

    public MMAdImage getIcon() {
        return ad.has("icon") ? new MMAdImage(Inventory.url(ad.optString("icon"))) : null;
    }

    public List<MMAdImage> getImageList() {
        List<MMAdImage> images = new ArrayList<MMAdImage>();
        JSONArray names = ad.optJSONArray("images");
        for (int i = 0; null != names && i < names.length(); i++) {
            images.add(new MMAdImage(Inventory.url(names.optString(i))));
        }
        return images;
    }

    /** The clickable views answer onAdClicked; the ad answers onAdShown once, later. */
    public void registerView(Context context, ViewGroup adContainer, View adView, List<View> views,
                             List<View> clickableViews, FrameLayout.LayoutParams ctaParams,
                             final FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(MMFeedAd.this);
                }
            });
        }
        if (!shown) {
            shown = true;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdShown(MMFeedAd.this);
                }
            });
        }
    }

    public interface FeedAdInteractionListener {
        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdClicked(MMFeedAd ad);

        void onAdShown(MMFeedAd ad);
    }

    public interface FeedAdVideoListener {
        void onVideoLoaded(int duration);

        void onVideoStart();

        void onVideoPause();

        void onVideoCompleted();

        void onVideoError(MMAdError error);

        void onVideoResume();

        void onProgressUpdate(long current, long duration);
    }
}
