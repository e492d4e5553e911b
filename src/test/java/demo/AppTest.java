/*
 * Covers the app's start and lifecycle, the back key, the escaping of script arguments, exit and
 * the channel SDK. Most checks read the last call Stage.js recorded. Channel tests switch settings
 * files through the channel.settings system property, which is cleared after each test.
 */
package demo;

import android.view.KeyEvent;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start and lifecycle, the back key, the script bridge, exit and the channel SDK. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void defaultChannel() {
        // Without this, a file set by useChannel would stay in force for the next test and change
        // its channel answers.
        System.clearProperty("channel.settings");
    }

    /**
     * Fails with an index exception when no script call has been made yet.
     */
    private static String last() {
        List<String> js = Stage.js();
        return js.get(js.size() - 1);
    }

    @Test
    public void startCreatesTheAdsAndForwardsResumeAndPause() throws Exception {
        ActivityController<MainActivity> app = Stage.start();
        ViewGroup content = app.get().findViewById(android.R.id.content);
        // Counts every view in the content frame after start, so adding or removing an ad layer in
        // AdSdk changes this number.
        assertEquals(6, content.getChildCount());
        assertEquals("window.onAppShow()", last());
        app.pause();
        assertEquals("window.onAppHide()", last());
    }

    @Test
    public void backKeyReachesTheScript() throws Exception {
        MainActivity activity = Stage.start().get();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("window.onKeyBack()", last());
    }

    @Test
    public void scriptArgumentsAreEscaped() throws Exception {
        Stage.start();
        AdSdk.send2js("a`b${c}\\d");
        // The backslash is doubled first so the escapes added after it are not doubled again;
        // a`b${c}\d becomes a\`b\${c}\\d.
        assertEquals("window.onGetGameSwitch(`a\\`b\\${c}\\\\d`)", last());
        JSBridge.requestCustomDataAsyncCallback("`${x}`");
        assertEquals("window.requestCustomDataAsyncCallback(`\\`\\${x}\\``)", last());
    }

    @Test
    public void exitGameFinishesAndExits() throws Exception {
        final MainActivity activity = Stage.start().get();
        // exitStatus runs the action and returns the status it exits with; 0 here, and the
        // activity must also be finishing.
        Integer status = Stage.exitStatus(new Runnable() {
            @Override
            public void run() {
                AdSdk.exitGame();
            }
        });
        assertEquals(Integer.valueOf(0), status);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void channelAnswersFromItsSettings() throws Exception {
        Stage.start();
        assertEquals("demo_channel", AdSdk.getChannelId());
        AdSdk.login();
        // The first field is 1 for success, and the last is the user id.
        assertEquals("window.loginAsyncCallback(`1:player_one:10001`)", last());
        AdSdk.requestCustomData();
        assertEquals("window.requestCustomDataAsyncCallback(`{\"level\":3,\"coins\":120}`)", last());
        AdSdk.onEvent("level_up");
        AdSdk.jumpSpecialArea();
        // Indexes 0 and 1 assume these are the first two messages logged under that tag in this
        // test.
        assertEquals("onEvent: level_up", ShadowLog.getLogsForTag("HNCUnionSDK").get(0).msg);
        assertEquals("jumpSpecialArea", ShadowLog.getLogsForTag("HNCUnionSDK").get(1).msg);
    }

    @Test
    public void channelWithoutUserOrDataFails() throws Exception {
        Stage.start();
        useChannel("channelId=c2\n");
        AdSdk.login();
        // A settings file with no userId fails login with 0 and empty fields.
        assertEquals("window.loginAsyncCallback(`0::`)", last());
        AdSdk.requestCustomData();
        assertEquals("window.requestCustomDataAsyncCallback(`no custom data`)", last());
        useChannel("userId=7\n");
        AdSdk.login();
        // A userId alone is enough for success; the middle field stays empty.
        assertEquals("window.loginAsyncCallback(`1::7`)", last());
    }

    /**
     * Writes the settings to a fresh temporary file and points channel.settings at it. The test
     * above shows a file set after start takes effect on the next call.
     */
    private static void useChannel(String settings) throws Exception {
        File file = File.createTempFile("channel", ".properties");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write(settings);
        }
        System.setProperty("channel.settings", file.getPath());
    }

    /**
     * Looks across all tags and needs an exact match.
     */
    static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
