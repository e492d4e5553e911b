package demo;

import layaair.game.browser.ConchJNI;

/** Hands the answers of the ad SDK and the channel to the game's script. */
public class JSBridge {

    public static void rewardAsyncCallback(String value) {
        callJs("rewardAsyncCallback", value);
    }

    public static void loginAsyncCallback(String value) {
        callJs("loginAsyncCallback", value);
    }

    public static void requestCustomDataAsyncCallback(String value) {
        callJs("requestCustomDataAsyncCallback", value);
    }

    /** Calls the window function with the value as a JS template literal, escaped as AdSdk.send2js does. */
    private static void callJs(String function, String value) {
        // Backslashes are escaped first; otherwise the ones added before ` and $ would be doubled.
        // a`b becomes a\`b, and a null value becomes "null".
        String safe = String.valueOf(value).replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
        ConchJNI.RunJS("window." + function + "(`" + safe + "`)");
    }
}
