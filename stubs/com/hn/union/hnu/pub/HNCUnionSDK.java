package com.hn.union.hnu.pub;

import android.app.Activity;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the channel's sign-in and game-service SDK (not the real one). It answers from the
 * channel settings file named by the system property channel.settings (default
 * stubs/channel.properties): channelId, userId and userName, customData. Events and the
 * special-area call go to the log; quit answers onQuit at once.
 */
public class HNCUnionSDK {

    private static final String TAG = "HNCUnionSDK";

    private static Properties settings() {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(System.getProperty("channel.settings", "stubs/channel.properties"))) {
            settings.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the channel settings", e);
        }
        return settings;
    }

    public static String getChannelId() {
        return settings().getProperty("channelId");
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        Properties settings = settings();
        if (null == settings.getProperty("userId")) {
            listener.onFailure("no signed-in user");
            return;
        }
        listener.onSuccess(new UserInfo(settings.getProperty("userId"), settings.getProperty("userName")));
    }

    public static void jumpSpecialArea(Activity activity) {
        Log.i(TAG, "jumpSpecialArea");
    }

    public static void onEvent(Activity activity, String event) {
        Log.i(TAG, "onEvent: " + event);
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        String data = settings().getProperty("customData");
        if (null == data) {
            listener.onFail("no custom data");
            return;
        }
        listener.onSuccess(data);
    }

    public static void quit(Activity activity, IHNQuitResultListener listener) {
        listener.onQuit();
    }
}
