/*
 * One shared holder per process. setContext keeps the application context of whatever Context it
 * gets, so a passed Activity is not held. getContext returns null until setContext has run.
 */
package sdk.monitor.net;

import android.content.Context;

/** The application Context that the library's caller hands in. */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    private Context context;

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
