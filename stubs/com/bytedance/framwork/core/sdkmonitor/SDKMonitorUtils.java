/*
 * initMonitor takes whatever URL lists were set for the app id at that moment, so the set calls
 * must come first; getInstance gives null before initMonitor.
 */
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Stand-in for the SDK monitor (not the real one): keeps one monitor for each app id. */
public class SDKMonitorUtils {

    private static final Map<String, List<String>> CONFIG_URLS = new HashMap<String, List<String>>();
    private static final Map<String, List<String>> REPORT_URLS = new HashMap<String, List<String>>();
    private static final Map<String, SDKMonitor> MONITORS = new HashMap<String, SDKMonitor>();

    public static synchronized void setConfigUrl(String appId, List<String> urls) {
        CONFIG_URLS.put(appId, urls);
    }

    public static synchronized void setDefaultReportUrl(String appId, List<String> urls) {
        REPORT_URLS.put(appId, urls);
    }

    public static synchronized void initMonitor(Context context, String appId, JSONObject config,
                                                SDKMonitor.IGetExtendParams params) {
        MONITORS.put(appId, new SDKMonitor(appId, CONFIG_URLS.get(appId), REPORT_URLS.get(appId)));
    }

    public static synchronized SDKMonitor getInstance(String appId) {
        return MONITORS.get(appId);
    }
}
