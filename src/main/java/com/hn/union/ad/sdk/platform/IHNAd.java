/*
 * The contract HNAd drives: load and show receive the activity, the shared container, the position
 * id, its config (never null when HNAd calls) and the listener to report to. setVisibility and
 * isReady act on the platform's current ad, and the lifecycle methods mirror the activity's
 * callbacks, taking the activity each time.
 */
package com.hn.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

/** An ad platform that serves one ad type for HNAd. */
public interface IHNAd {

    void load(Activity act, ViewGroup container, String posId, JSONObject config, IHNAdListener listener);

    void show(Activity act, ViewGroup container, String posId, JSONObject config, IHNAdListener listener);

    void setVisibility(boolean bool);

    boolean isReady();

    void entryAdScenario(String posId);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onConfigurationChanged(Activity activity, Configuration newConfig);
}
