package layaair.game.browser;

import android.util.Log;

/** Stand-in for the game engine's bridge (not the engine): logs each script it is handed. */
public class ConchJNI {

    public static final String TAG = "ConchJNI";

    public static void RunJS(String js) {
        Log.i(TAG, js);
    }
}
