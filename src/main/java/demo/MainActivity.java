/*
 * Each lifecycle callback first calls the superclass and then the same-named method on the AdSdk
 * singleton. onCreate runs init before any other call is forwarded.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/** The game's activity: starts AdSdk and forwards its lifecycle to it. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSdk.getInstance().init(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdSdk.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AdSdk.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On resume the ads get onResume, and the script is then told the app is shown; AppTest
        // expects "window.onAppShow()" as the last script call after start.
        AdSdk.getInstance().onResume();
        AdSdk.getInstance().onAppShow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The order mirrors resume: the ads pause first, then the script hears onAppHide.
        AdSdk.getInstance().onPause();
        AdSdk.getInstance().onAppHide();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdSdk.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdSdk.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AdSdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AdSdk.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AdSdk.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes only to AdSdk and is consumed by returning true, so the activity does
        // not run its default back handling; AppTest sees "window.onKeyBack()" as a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdSdk.onKeyBack();
            return true;
        }
        // Every other key keeps the platform's default handling.
        return super.onKeyDown(keyCode, event);
    }
}
