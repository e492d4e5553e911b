/*
 * Starts the app through Stage.start, which also clears AdSdk's static state, and then drives
 * AdSdk by name from the calls property. Each call runs through Stage.exitStatus, so a System.exit
 * in the app is reported as a status and does not end the JVM. The looper is pumped after each
 * call so that answers the SDKs post to it arrive before the next call.
 */
package demo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's host for the start command (see README): launches MainActivity under Robolectric,
 * calls the AdSdk static methods listed in -Dcalls ("showFeedAd 1; setFeedShow false") as the
 * game's scripts do, lets the main looper run -Dpause ms (default 1500) after each, prints each
 * return value and the log, and with -Dpng=FILE saves the window as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's log output to stdout, so the app's log lines appear between the
        // ">>>" result lines.
        ShadowLog.stream = System.out;
        MainActivity activity = Stage.start().get();
        long pause = Long.getLong("pause", 1500);
        Stage.pump(pause);
        for (String call : System.getProperty("calls", "").split(";")) {
            final String[] words = call.trim().split("\\s+");
            // A blank segment, such as the empty default property or the part after a trailing
            // ";", splits to a single empty word and is skipped.
            if (words[0].isEmpty()) {
                continue;
            }
            // A one-slot array, because the anonymous Runnable can only capture effectively final
            // locals but still has to hand back the return value.
            final Object[] result = new Object[1];
            Integer status = Stage.exitStatus(new Runnable() {
                @Override
                public void run() {
                    result[0] = invoke(words);
                }
            });
            System.out.println(">>> " + call.trim() + (status == null ? " returned " + result[0] : " exited the app with status " + status));
            Stage.pump(pause);
        }
        String png = System.getProperty("png");
        if (png != null) {
            View window = activity.getWindow().getDecorView();
            // The size comes from the decor view's layout after setup; Bitmap.createBitmap throws
            // if either size is zero.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(">>> saved the window to " + png);
        }
    }

    /**
     * Takes the first public static AdSdk method whose name and parameter count match. A boolean
     * parameter gets Boolean.parseBoolean of its word, and every other parameter gets the word as
     * a String. For example, "setFeedShow false" passes Boolean.FALSE, and "showFeedAd 1" passes
     * the String "1".
     */
    private static Object invoke(String[] words) {
        for (Method method : AdSdk.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(words[0]) && Modifier.isStatic(method.getModifiers()) && types.length == words.length - 1) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < args.length; i++) {
                    args[i] = types[i] == boolean.class ? (Object) Boolean.parseBoolean(words[i + 1]) : words[i + 1];
                }
                try {
                    return method.invoke(null, args);
                } catch (ReflectiveOperationException e) {
                    // Unwraps the invoked method's RuntimeException so it keeps its own type. The
                    // SecurityException thrown by exitStatus's checkExit must come through
                    // unwrapped, or the exit would not be recorded as a status.
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new IllegalStateException(words[0] + " failed", e);
                }
            }
        }
        // Reached when no name and parameter count match; for example, "showFeedAd" with no
        // argument fails here if showFeedAd takes one parameter.
        throw new IllegalArgumentException("AdSdk has no static method " + words[0] + " with " + (words.length - 1) + " arguments");
    }
}
