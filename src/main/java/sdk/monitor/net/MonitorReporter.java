/*
 * Forwards network-quality reports and custom events from the MonitorBase callbacks to an
 * SDKMonitor instance. That instance exists only after initFromConfig succeeds, and until then
 * every report method returns without reporting. initFromConfig parses a JSON config, registers
 * its two URL lists with SDKMonitorUtils under the app id, and removes two keys. It then
 * initialises the monitor with the rest of the config.
 */
package sdk.monitor.net;

import android.content.Context;
import android.util.Log;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MonitorReporter extends MonitorBase {

    /**
     * Null until initFromConfig succeeds, then set from SDKMonitorUtils.getInstance for the
     * configured app id.
     */
    public SDKMonitor monitor;

    @Override
    public void reportSla(long duration, long sendTime, String metricsUrl,
                          String url, String header, int status,
                          JSONObject extra) {
        if (monitor == null)
            return;
        // The extra argument is not forwarded; null is passed in its place.
        monitor.monitorSLA(duration, sendTime, metricsUrl,
                url, header, status, null);
    }

    @Override
    public void reportApiError(long duration, long sendTime, String metricsUrl,
                               String url, String header, int status,
                               JSONObject extra) {
        if (monitor == null)
            return;
        monitor.monitorApiError(duration, sendTime, metricsUrl,
                url, header, status, null);
    }

    @Override
    public void reportEvent(String method, JSONObject category, JSONObject metric,
                            JSONObject extra) {
        Bridge.call(16777217, 0, 0L, "", new byte[]{});

        if (monitor == null)
            return;

        try {
            // The event is logged before the emptiness check, so an event with empty category and
            // metric is still logged but not reported.
            JSONObject _jsonObject = new JSONObject();
            _jsonObject.put((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), method);
             _jsonObject.put((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), category);
            _jsonObject.put((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), metric);
            _jsonObject.put((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), extra);
            Log.e((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}), _jsonObject.toString());
        }catch (JSONException e) {
            e.printStackTrace();
        }

        // category and metric must be non-null here; an event is sent when either one has at least
        // one entry.
        if (category.length() > 0 || metric.length() > 0) {
            monitor.monitorEvent(method, category, metric, extra);
        }
    }

    @Override
    public boolean initFromConfig(String configJson) {
        Context appCtx = AppContextHolder.getInstance().getContext();
        JSONObject initConfig = null;
        try {
            // Malformed JSON leaves initConfig null, and the method returns false before touching
            // SDKMonitorUtils.
            initConfig = new JSONObject(configJson);
        }catch (JSONException e) {
            Bridge.call(16777217, 0, 0L, "", new byte[]{});
        }
        if (initConfig == null)
            return false;

        String appId = null;
        String deviceId = null;
        List<String> uvReportUrls = new ArrayList<String>();
        List<String> logReportUrls = new ArrayList<String>();
        try {
            // All four keys are required; a missing one throws JSONException, which makes the
            // method return false.
            appId = initConfig.getString((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}));
            deviceId = initConfig.getString((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}));

            JSONArray uvUrls = initConfig.getJSONArray((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}));
            JSONArray logUrls = initConfig.getJSONArray((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}));
            for (int i = 0 ; i < uvUrls.length(); i++) {
                uvReportUrls.add(uvUrls.getString(i));
            }
            for (int i = 0 ; i < logUrls.length(); i++) {
                logReportUrls.add(logUrls.getString(i));
            }
            // For example, two uv URLs with an empty log array return false, and neither list is
            // registered.
            if (uvReportUrls.size() > 0 && logReportUrls.size() > 0) {

                SDKMonitorUtils.setConfigUrl(appId, uvReportUrls);
                SDKMonitorUtils.setDefaultReportUrl(appId, logReportUrls);
            } else {
                return false;
            }
        } catch (JSONException e) {
            Bridge.call(16777217, 0, 0L, "", new byte[]{});
            return false;
        }

        initConfig.remove((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}));
        initConfig.remove((String) Bridge.call(16777217, 0, 0L, "", new byte[]{}));
        // What remains of the config after the two removals becomes the monitor's init config,
        // with an empty IGetExtendParams callback.
        SDKMonitorUtils.initMonitor(appCtx, appId, initConfig,
                new SDKMonitor.IGetExtendParams() {
                });
        // Assigned last, so the report methods stay no-ops if initMonitor throws.
        monitor = SDKMonitorUtils.getInstance(appId);
        return true;
    }
}
