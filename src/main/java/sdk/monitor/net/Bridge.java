package sdk.monitor.net;

/** Hands each call to the Commands.Handler registered for its name. */
public final class Bridge {

    /** The handler's answer, or null when no handler is registered for the name. */
    public static Object call(int name, int args, long result, String text, Object data) {
        // A name with no handler answers null rather than throwing.
        Commands.Handler handler = Commands.HANDLERS.get(name);
        if (handler == null)
            return null;
        try {
            return handler.invoke(name, args, result, text, data);
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged; checked throwables and errors are wrapped
            // in IllegalStateException.
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
