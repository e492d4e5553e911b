package com.hn.union.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Random;

/** Logging, resource look-ups by name and the ad event reports for the platforms. */
public class Ut {

    private static final String TAG = "HNAd";
    private static final Random RANDOM = new Random();

    public static void logI(String msg) {
        Log.i(TAG, msg);
    }

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    /** The id of the named layout in the app's package, or 0 when there is none. */
    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    /** The id of the named view id in the app's package, or 0 when there is none. */
    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * True only for landscape; portrait and an undefined orientation both give false.
     */
    public static boolean isScreenOriatationLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A random number from min to max, both included. */
    public static int getRandomInt(int min, int max) {
        // nextInt needs a positive bound, so max must be at least min or this throws. For example,
        // min 1 and max 3 call nextInt(3), which gives 0 to 2, so the result is 1 to 3.
        return min + RANDOM.nextInt(max - min + 1);
    }

    /**
     * Every event report is only a log line under the HNAd tag.
     */
    public static void vShow(Activity activity, String platform, String version, String adType, String posId) {
        Log.i(TAG, "event show request: " + platform + " " + version + " " + adType + " " + posId);
    }

    public static void vOnShow(String posId) {
        Log.i(TAG, "event shown: " + posId);
    }

    public static void vOnClick(String posId) {
        Log.i(TAG, "event click: " + posId);
    }

    public static void vOnClose(String posId) {
        Log.i(TAG, "event close: " + posId);
    }

    public static void vOnFail(String posId) {
        Log.i(TAG, "event fail: " + posId);
    }
}
