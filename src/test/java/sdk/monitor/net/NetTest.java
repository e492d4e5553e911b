package sdk.monitor.net;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The library as the README's example calls it: a GET of a local page, and the monitor reports. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    private HttpServer server;
    private String url;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = "hello".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
        AppContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication());
        HttpRequester requester = new HttpRequester();
        Commands.register(196609, requester);
        Commands.register(196610, requester);
        Commands.register(196611, requester);
    }

    @After
    public void tearDown() {
        server.stop(0);
        MonitorBase.setReporter(null);
    }

    private static int reports(String kind) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKMonitor")) {
            n += item.msg.contains("): " + kind) ? 1 : 0;
        }
        return n;
    }

    /** Inits the reporter from {"k": ["r"]} with every hidden name answered as "k", as no decoder is here. */
    private static boolean initWithOneName(MonitorReporter reporter) {
        // The handler answers "k" whatever code, arguments or text it is given. The finally block
        // unregisters it, so the handler only affects this one init.
        Commands.register(16777217, new Commands.Handler() {
            @Override
            public Object invoke(int name, int args, long result, String text, Object data) {
                return "k";
            }
        });
        try {
            // The config has one key "k" that maps to a one-element list.
            return reporter.initFromConfig("{\"k\":[\"r\"]}");
        } finally {
            Commands.HANDLERS.remove(16777217);
        }
    }

    @Test
    public void getEndsOnItsErrorPathWithStringsHidden() throws Exception {
        MonitorReporter reporter = new MonitorReporter();
        // An empty config makes init return false; the next line then proves the same reporter can
        // still be set up.
        assertFalse(reporter.initFromConfig("{}"));
        assertTrue(initWithOneName(reporter));
        MonitorBase.setReporter(reporter);
        // The test asserts that this call returns null, that a direct doGet returns {"-1", null}
        // even though the server answers 200, and that exactly one "api error" line is logged.
        assertNull(Bridge.call(196610, 0, 0L, url, new Object[]{null, null}));
        assertArrayEquals(new Object[]{"-1", null}, new HttpRequester().doGet(url, null, null));
        assertEquals(1, reports("api error"));
        // A code with no registered handler also gives null.
        assertNull(Bridge.call(42, 0, 0L, url, null));
    }

    @Test
    public void monitorReportsAfterConfig() throws Exception {
        MonitorReporter reporter = new MonitorReporter();
        // A report made before any successful init writes nothing, as the zero count on the next
        // line checks.
        reporter.reportSla(1, 2, url, url, "h", 200, null);
        assertEquals(0, reports("sla"));
        // Malformed JSON makes init return false, not throw.
        assertFalse(reporter.initFromConfig("{not json"));
        assertTrue(initWithOneName(reporter));
        reporter.reportSla(1, 2, url, url, "h", 200, null);
        reporter.reportApiError(1, 2, url, url, "h", 500, null);
        reporter.reportEvent("start", new JSONObject().put("k", 1), new JSONObject(), new JSONObject());
        // The event with a non-empty category is reported and the one with all-empty objects is
        // not, so 1 and 0 are expected.
        reporter.reportEvent("empty", new JSONObject(), new JSONObject(), new JSONObject());
        assertEquals(1, reports("sla"));
        assertEquals(1, reports("api error"));
        assertEquals(1, reports("event start"));
        assertEquals(0, reports("event empty"));
    }

    @Test
    public void requestStatsReportSlaOnResponseAndErrorsBeforeStart() throws Exception {
        MonitorReporter reporter = new MonitorReporter();
        initWithOneName(reporter);
        MonitorBase.setReporter(reporter);
        MonitorBase.RequestStats stats = new MonitorBase.RequestStats();
        // onError before start still reports: the api error line carries zeros, nulls and status
        // -1. The sla line after start carries the URL twice, then the trace header and status
        // 200. Both are checked by their position in the log.
        stats.onError(null, -1);
        stats.start(url);
        stats.onResponse("trace", 200);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SDKMonitor");
        assertTrue(logs.get(0).msg, logs.get(0).msg.endsWith("api error 0 0 null null null -1"));
        assertTrue(logs.get(1).msg, logs.get(1).msg.contains(" " + url + " " + url + " trace 200"));
    }
}
