/*
 * Reads the settings asset once, in the constructor, builds the platform class named for the given
 * ad type through its no-argument constructor, and lays a full-screen RelativeLayout over the
 * activity's content for that platform to draw into. Every later call (load, show, visibility,
 * readiness and each lifecycle event) goes to that one platform object, together with the stored
 * activity, the container and the listener. A position's config is looked up again on each load
 * and show, so one HNAd can serve many positions of the same type.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * Joins the game to the ad platforms. The platform that serves each ad type, and each position's
 * config, come from the settings file in the app's assets.
 */
public class HNAd {

    private static final String SETTINGS = "hn_ad_settings.json";

    private final Activity activity;
    private final IHNAdListener listener;
    private final IHNAd platform;
    private final JSONObject positions;
    private final RelativeLayout container;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.activity = activity;
        this.listener = listener;
        // Any failure here ends in the IllegalStateException below: a missing asset, bad JSON, no
        // positions or platforms object, no entry for the type, or a class that cannot be found,
        // built or cast to IHNAd.
        try (InputStream in = activity.getAssets().open(SETTINGS)) {
            JSONObject settings = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            positions = settings.getJSONObject("positions");
            // The enum constant's name is the key, so REWARDVIDEO reads the class name stored
            // under platforms.REWARDVIDEO.
            platform = (IHNAd) Class.forName(settings.getJSONObject("platforms").getString(type.name()))
                    .getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no ad platform for " + type, e);
        }
        // This runs only after the platform is built, so a constructor that throws adds nothing to
        // the window; each HNAd adds its own layer.
        container = new RelativeLayout(activity);
        activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A position missing from positions gets a fresh empty object instead of null, so platforms
     * can read it with opt calls and get their defaults.
     */
    private JSONObject config(String posId) {
        JSONObject config = positions.optJSONObject(posId);
        return null == config ? new JSONObject() : config;
    }

    public void loadAd(String posId) {
        platform.load(activity, container, posId, config(posId), listener);
    }

    public void showAd(String posId) {
        platform.show(activity, container, posId, config(posId), listener);
    }

    /**
     * Whether the ad shows or hides is left wholly to the platform; the container's own visibility
     * is not touched here.
     */
    public void setVisibility(boolean isShow) {
        platform.setVisibility(isShow);
    }

    public boolean isReady() {
        return platform.isReady();
    }

    public void onStart() {
        platform.onStart(activity);
    }

    public void onRestart() {
        platform.onRestart(activity);
    }

    public void onResume() {
        platform.onResume(activity);
    }

    public void onPause() {
        platform.onPause(activity);
    }

    public void onStop() {
        platform.onStop(activity);
    }

    public void onDestroy() {
        platform.onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        platform.onNewIntent(activity, intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        platform.onSaveInstanceState(activity, outState);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        platform.onConfigurationChanged(activity, newConfig);
    }
}
