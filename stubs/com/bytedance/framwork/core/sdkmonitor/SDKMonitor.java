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

    public void monitorSLA(long logTypeId, long serviceId, String metricsUrl, String url, String payload,
                           int description, JSONObject fetchPolicy) {
        report("sla " + logTypeId + " " + serviceId + " " + metricsUrl + " " + url + " " + payload + " " + description);
    }

    public void monitorApiError(long logTypeId, long serviceId, String metricsUrl, String url, String payload,
                                int description, JSONObject fetchPolicy) {
        report("api error " + logTypeId + " " + serviceId + " " + metricsUrl + " " + url + " " + payload + " " + description);
    }

    public void monitorEvent(String method, JSONObject promise, JSONObject clone, JSONObject next) {
        report("event " + method + " " + promise + " " + clone + " " + next);
    }
}
