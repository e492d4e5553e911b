package sdk.monitor.net;

import org.json.JSONObject;

/** A reporter to an SDK monitor. */
public abstract class MonitorBase {

    /**
     * Volatile, so a reporter set on one thread is seen by report on another.
     */
    private static volatile MonitorBase reporter;

    /** The monitor that RequestStats reports through; the library's caller hands it in. */
    public static void setReporter(MonitorBase monitor) {
        // Passing null turns reporting off.
        reporter = monitor;
    }

    public abstract void reportSla(long duration, long sendTime, String metricsUrl,
                                   String url, String header, int status,
                                   JSONObject extra);

    public abstract void reportApiError(long duration, long sendTime, String metricsUrl,
                                        String url, String header, int status,
                                        JSONObject extra);

    public abstract void reportEvent(String method, JSONObject category, JSONObject metric,
                                     JSONObject extra);

    public abstract boolean initFromConfig(String configJson);

    /**
     * Times one request and reports it: the time it took, its start time, its URL, the header
     * and the status code, through reportSla on a response and reportApiError on an error.
     */
    public static class RequestStats {

        private String url;
        private long startMillis;

        /**
         * Calling start again restarts the timer and replaces the URL.
         */
        public void start(String url) {
            this.url = url;
            startMillis = System.currentTimeMillis();
        }

        public void onResponse(String header, int code) {
            report(false, header, code);
        }

        /** An error can come before start: then the URL is unknown and the time is 0. */
        public void onError(String header, int code) {
            report(true, header, code);
        }

        private void report(boolean error, String header, int code) {
            // Read once into a local, so a concurrent setReporter(null) between the check and the
            // call cannot cause a NullPointerException.
            MonitorBase monitor = reporter;
            if (monitor == null)
                return;
            // Without start the time is 0 rather than the time since the epoch. A start at 1000
            // and a response at 1250 give 250.
            long millis = startMillis == 0 ? 0 : System.currentTimeMillis() - startMillis;
            if (error)
                monitor.reportApiError(millis, startMillis, url, url, header, code, null);
            else
                monitor.reportSla(millis, startMillis, url, url, header, code, null);
        }
    }
}
