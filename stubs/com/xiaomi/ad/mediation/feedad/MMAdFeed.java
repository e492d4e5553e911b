package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import adnet.Inventory;

/**
 * Stand-in for the feed ad network's SDK (not the real one): loads up to adCount ads of a
 * position from the stand-in network's inventory and answers later, on the main looper.
 */
public class MMAdFeed {

    private final String posId;

    public MMAdFeed(Context context, String posId) {
        this.posId = posId;
    }

    /** The real SDK prepares its loader here; the stand-in has nothing to prepare. */
    public void onCreate() {
    }

    public void load(final MMAdConfig config, final FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONArray ads = Inventory.position(posId).optJSONArray("ads");
                if (null == ads || 0 == ads.length()) {
                    listener.onFeedAdLoadError(new MMAdError("no fill for " + posId));
                    return;
                }
                List<MMFeedAd> list = new ArrayList<MMFeedAd>();
                for (int i = 0; i < ads.length() && i < config.adCount; i++) {
                    list.add(new MMFeedAd(ads.optJSONObject(i)));
                }
                listener.onFeedAdLoaded(list);
            }
        });
    }

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> list);
    }
}
