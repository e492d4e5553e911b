package sdk.monitor.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The handlers that Bridge.call hands each call name to. */
public class Commands {

    /**
     * A concurrent map, so registering and calling may happen on different threads.
     */
    static final Map<Integer, Handler> HANDLERS = new ConcurrentHashMap<Integer, Handler>();

    /** Registers the handler for a call name; the library's caller registers its handlers. */
    public static void register(int name, Handler handler) {
        // A later register for the same name replaces the earlier handler; a null handler throws,
        // because the map rejects null values.
        HANDLERS.put(name, handler);
    }

    public static class Handler {

        /** Answers a call; the base handler knows no name and answers null. */
        public Object invoke(int name, int args, long result, String text,
                             Object data) throws Throwable {
            return null;
        }
    }
}
