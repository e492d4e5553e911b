/*
 * initNative must run before showNative, because it stores the activity, container, config and
 * listener that showNative reads. showNative replaces whatever the container holds with a view
 * inflated from the ec_feed_native layout. It fills that view's texts, starts an icon download
 * when the ad has an icon URL, and wires the close button to the listener. It then adds the view
 * and registers it with the feed ad, so the ad's own shown, clicked and error events reach the
 * same listener.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.Collections;

import org.json.JSONObject;

/** Draws a feed ad without a skin: style 0 and the icon feed. */
public class FeedOther {

    private Activity activity;
    private ViewGroup container;
    private JSONObject config;
    private IHNAdListener listener;

    public void initNative(Activity activity, ViewGroup container, JSONObject config, IHNAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.config = config;
        this.listener = listener;
    }

    public void showNative(MMFeedAd ad) {
        // isOpenFeedIcon defaults to false when the key is absent, so this logs false for plain
        // feeds.
        Ut.logI("native feed show, icon feed: " + config.optBoolean("isOpenFeedIcon"));
        // The container holds one ad view at a time; a second call drops the first view before
        // drawing the new one.
        container.removeAllViews();
        View adView = LayoutInflater.from(activity).inflate(Ut.getLayoutId(activity, "ec_feed_native"), container, false);
        ((TextView) adView.findViewById(Ut.getId(activity, "ec_title"))).setText(ad.getTitle());
        ((TextView) adView.findViewById(Ut.getId(activity, "ec_desc"))).setText(ad.getDescription());
        TextView actionBtn = adView.findViewById(Ut.getId(activity, "ec_action_btn"));
        // An empty call-to-action text keeps whatever text the layout gives the button.
        if (!TextUtils.isEmpty(ad.getCTAText())) {
            actionBtn.setText(ad.getCTAText());
        }
        // The icon fills in later, on the main thread, once the download ends. A failed download
        // passes null and leaves the layout's default image.
        if (null != ad.getIcon() && !TextUtils.isEmpty(ad.getIcon().getUrl())) {
            final ImageView iconView = adView.findViewById(Ut.getId(activity, "ec_icon"));
            new ImageLoadTask(activity, ad.getIcon().getUrl(), new ImageLoadTask.IImageLoadRecivedListener() {
                @Override
                public void onRecived(Drawable drawable) {
                    if (null != drawable) {
                        iconView.setImageDrawable(drawable);
                    }
                }
            }).execute();
        }
        // The close button only reports dismissal; taking the view away is up to the listener.
        adView.findViewById(Ut.getId(activity, "ec_close_btn")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdDismissed();
            }
        });
        container.addView(adView);
        // The view is registered only after addView, so it is already in the container. The whole
        // ad view and the action button are passed as the two view lists, and the layout params
        // wrap their content.
        ad.registerView(activity, container, adView, Collections.singletonList(adView),
                Collections.<View>singletonList(actionBtn),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT),
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdError(MMFeedAd ad, MMAdError error) {
                        // The SDK error's toString text becomes the HNAdError message.
                        listener.onAdFailed(new HNAdError(error.toString()));
                    }

                    @Override
                    public void onAdClicked(MMFeedAd ad) {
                        listener.onAdClick();
                    }

                    @Override
                    public void onAdShown(MMFeedAd ad) {
                        listener.onAdShow();
                    }
                }, null);
    }
}
