package com.xiaomi.ad.mediation;

import android.app.Activity;

/** Stand-in for the feed ad network's SDK (not the real one): the load request. */
public class MMAdConfig {

    public int imageWidth;
    public int imageHeight;
    public int adCount = 1;
    public Activity feedActivity;

    public void setFeedActivity(Activity activity) {
        feedActivity = activity;
    }
}
