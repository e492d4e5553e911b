package demo;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import layaair.game.browser.ConchJNI;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** The host's part shared by the start command and the tests. */
final class Stage {

    /** Starts MainActivity with a fresh AdSdk, as a new process would. */
    static ActivityController<MainActivity> start() throws Exception {
        // The names must match AdSdk's fields or getDeclaredField throws; resetting them keeps
        // state from carrying over from an earlier start.
        for (String name : new String[]{"mInstance", "mFullVideoTime", "mRewardVideoTime"}) {
            Field field = AdSdk.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("mInstance") ? null : (Object) 0L);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Lets the main looper run for the given time, with background work done meanwhile. */
    static void pump(long millis) throws InterruptedException {
        // Virtual time advances in 50 ms steps, rounded up: 1500 gives 30 steps, 120 gives 3 (150
        // ms), 0 none. The 2 ms real sleep lets background threads post results before the looper
        // idles.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** The scripts that reached the game, in order. */
    static List<String> js() {
        List<String> scripts = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ConchJNI.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** The shown TextView with the given text under root, or null. */
    static TextView find(View root, String text) {
        // Depth first, in child order; isShown also needs every ancestor visible.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the action; the status it exits with, or null when it does not exit. */
    static Integer exitStatus(Runnable action) {
        final Integer[] status = {null};
        SecurityManager previous = System.getSecurityManager();
        // On Java 18 and later the JVM must allow this (java.security.manager=allow), or
        // setSecurityManager throws.
        System.setSecurityManager(new SecurityManager() {
            // Allows every permission check, including the one for restoring the previous manager
            // below.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                // The code is kept before throwing, so an exit is told apart from other
                // SecurityExceptions and still counts if the action catches the exception.
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            if (status[0] == null) {
                throw e;
            }
        } finally {
            // Restored even when the action throws.
            System.setSecurityManager(previous);
        }
        return status[0];
    }
}
