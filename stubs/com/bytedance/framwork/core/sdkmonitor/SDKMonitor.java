package com.bytedance.framwork.core.sdkmonitor;

import android.util.Log;

import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the SDK monitor (not the real one): one monitor of an app id, with the report URLs
 * given for it. It sends nothing and writes every report it receives to the log.
 */
public class SDKMonitor {

    public interface IGetExtendParams {
    }

    private static final String TAG = "SDKMonitor";

    private final String appId;
    private final List<String> configUrls;
    private final List<String> reportUrls;

    SDKMonitor(String appId, List<String> configUrls, List<String> reportUrls) {
        this.appId = appId;
        this.configUrls = configUrls;
        this.reportUrls = reportUrls;
    }

    private void report(String what) {
        Log.i(TAG, "app " + appId + " (config " + configUrls + ", report to " + reportUrls + "): " + what);
    }

    public void monitorSLA(long duration, long sendTime, String metricsUrl, String url, String header,
                           int status, JSONObject extra) {
        report("sla " + duration + " " + sendTime + " " + metricsUrl + " " + url + " " + header + " " + status);
    }

    public void monitorApiError(long duration, long sendTime, String metricsUrl, String url, String header,
                                int status, JSONObject extra) {
        report("api error " + duration + " " + sendTime + " " + metricsUrl + " " + url + " " + header + " " + status);
    }

    public void monitorEvent(String method, JSONObject category, JSONObject metric, JSONObject extra) {
        report("event " + method + " " + category + " " + metric + " " + extra);
    }
}
