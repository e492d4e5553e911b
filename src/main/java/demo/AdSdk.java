/*
 * Connects a LayaAir game to the HN union ad and account SDK through one lazily created instance
 * that holds up to six HNAd objects, one per ad slot. initAd builds these after init has stored
 * the activity. Static entry points parse a 1-based slot index, then show or load an ad. Results
 * go back through JSBridge callbacks or through JS strings run by ConchJNI.RunJS. Banner, feed and
 * infeed keep a visibility flag so their ready listeners can apply the last requested state once
 * an asynchronous load finishes. The activity is expected to pass its lifecycle events to the
 * instance methods at the end, which forward each one to every ad that was created.
 */
package demo;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.model.UserInfo;

import layaair.game.browser.ConchJNI;

public class AdSdk {

    private static final String TAG = "SdkManager_AdSdk";

    /**
     * Static so the static entry points can reach it. Only init assigns it, so until init runs it
     * holds null, and login, onEvent, jumpSpecialArea, requestCustomData and exitGame would pass
     * that null to HNCUnionSDK.
     */
    public static MainActivity mMainActivity;
    /**
     * Set only after initAd returns. onAppShow and onAppHide check it, so JS calls are not run
     * before the ads and the activity are set up.
     */
    private boolean isInit = false;
    private HNAd bannerAd;
    private HNAd interstitialAd;
    private HNAd rewardVideoAd;
    private HNAd fullVideoAd;
    private HNAd feedAd;
    private HNAd infeedAd;

    /**
     * These hold the last visibility requested for each slot, even before the ad is ready. The
     * onAdReady listeners read them back, so a show or hide request made during loading still
     * takes effect.
     */
    private boolean mFeedIsShow;
    private boolean mInfeedIsShow;
    private boolean mBannerIsShow;

    /**
     * Wall-clock milliseconds of the last reload started by a show call that found the ad not
     * ready. 0 means no such reload has happened yet. They are static and only updated when a
     * reload is actually started.
     */
    private static long mFullVideoTime = 0;
    private static long mRewardVideoTime = 0;

    private static AdSdk mInstance;

    /**
     * Creates the instance on first use. Every static method reaches the ad fields and flags
     * through this call, so they all share one state.
     */
    public static AdSdk getInstance() {
        if (mInstance == null) {
            mInstance = new AdSdk();
        }
        return mInstance;
    }

    /**
     * The activity must be stored first because initAd passes mMainActivity to every HNAd
     * constructor. isInit is set last so lifecycle JS calls wait for a finished setup.
     */
    public void init(MainActivity mainActivity) {
        mMainActivity = mainActivity;
        initAd();
        isInit = true;
    }

    /**
     * Each slot is built only while its field is null, so calling this again keeps the existing
     * ads and listeners. Banner, interstitial, reward video and feed also need a non-empty first
     * id in AdConstant, otherwise that field stays null and every later call for that slot does
     * nothing.
     */
    public void initAd() {
        if (bannerAd == null && !TextUtils.isEmpty(AdConstant.BANNER_ID[0])) {
            bannerAd = new HNAd(mMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Reapplies the stored banner flag when the load completes. If showBanner ran
                    // first, the flag is true and the banner becomes visible now. If
                    // setBannerShow(false) came in during loading, the banner stays hidden.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }

        if (interstitialAd == null && !TextUtils.isEmpty(AdConstant.INTERSTITIAL_ID[0])) {
            interstitialAd = new HNAd(mMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
        }

        if (rewardVideoAd == null && !TextUtils.isEmpty(AdConstant.REWARD_VIDEO_ID[0])) {
            rewardVideoAd = new HNAd(mMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + hnAdError.toString());
                    // Sends "2" to JSBridge.rewardAsyncCallback on failure, so whoever waits on
                    // the reward result gets an answer instead of waiting for a reward that will
                    // not come.
                    JSBridge.rewardAsyncCallback("2");
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Starts the next load as soon as the video is dismissed so a later show may
                    // find it ready. This always uses REWARD_VIDEO_ID[0], whichever index was
                    // passed to showRewardVideoAd.
                    if (rewardVideoAd != null) {
                        rewardVideoAd.loadAd(AdConstant.REWARD_VIDEO_ID[0]);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // "4" is sent only from this reward callback. Dismissal sends nothing, so a
                    // video closed without a reward produces no reward message here.
                    JSBridge.rewardAsyncCallback("4");
                }
            }, HNAdType.REWARDVIDEO);
        }

        if (fullVideoAd == null && !TextUtils.isEmpty("YOUR_FULL_VIDEO_AD_ID")) {
            fullVideoAd = new HNAd(mMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + hnAdError.toString());
                    // A full-screen video failure goes through the same rewardAsyncCallback with
                    // "2" as the reward video does.
                    JSBridge.rewardAsyncCallback("2");
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    if (fullVideoAd != null) {
                        // Reloads after dismissal with the same fixed id that loadFullVideoAd and
                        // showFullVideoAd use.
                        fullVideoAd.loadAd("YOUR_FULL_VIDEO_AD_ID");
                    }
                }

                @Override
                public void onAdReward() {
                    // Only logs, even though the log text names the reward video. No reward
                    // message is sent for the full-screen video.
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
        }

        if (feedAd == null && !TextUtils.isEmpty(AdConstant.FEED_ID[0])) {
            feedAd = new HNAd(mMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Same reapply step as the banner: the feed becomes visible on ready only if
                    // showFeedAd or setFeedShow(true) left the flag true.
                    setFeedShow(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        if (infeedAd == null && !TextUtils.isEmpty("YOUR_INFEED_AD_ID")) {
            // Built with HNAdType.FEED like the feed slot, but as a separate HNAd with its own
            // fixed id and its own mInfeedIsShow flag.
            infeedAd = new HNAd(mMainActivity, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "icon feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "icon feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "icon feed onAdReady");
                    // Applies the stored infeed flag once loading completes, so showInfeedAd
                    // called before readiness still shows it.
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.FEED);
        }
    }

    //展示广告
    public static void showFeedAd(String index) {
        // The index is 1-based. For example, "1" becomes 0 and selects FEED_ID[0]. "0" gives -1
        // and throws ArrayIndexOutOfBoundsException, and non-numeric text throws
        // NumberFormatException. The flag is set before showAd so the ready listener makes the ad
        // visible.
        Log.i(TAG, "展示feed广告---->");
        if (getInstance().feedAd != null) {
            int i = Integer.parseInt(index);
            i--;
            getInstance().mFeedIsShow = true;
            getInstance().feedAd.showAd(AdConstant.FEED_ID[i]);
        }
    }

    public static void setFeedShow(boolean isShow) {
        // The flag is stored before the null check, so the requested state is kept for the ready
        // listener even when no visibility change can be applied yet.
        getInstance().mFeedIsShow = isShow;
        if (getInstance().feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            getInstance().feedAd.setVisibility(isShow);
        }
    }

    public static void loadFullVideoAd() {
        if (getInstance().fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            // Only starts a load. Unlike the show path, there is no 3-second throttle here.
            getInstance().fullVideoAd.loadAd("YOUR_FULL_VIDEO_AD_ID");
        }
    }

    public static void showFullVideoAd() {
        if (getInstance().fullVideoAd != null) {
            // A ready ad is shown at once. Otherwise a reload starts, at most once per 3 seconds,
            // and nothing is shown by this call, so the caller has to call again later.
            if (getInstance().fullVideoAd.isReady()) {
                Log.i(TAG, "展示全屏视频广告...");
                getInstance().fullVideoAd.showAd("YOUR_FULL_VIDEO_AD_ID");
            } else {
                Log.i(TAG, "full video ad is not ready");
                long nowTime = System.currentTimeMillis();
                // Trace with the first call at time T: the stored time is 0, so a load starts and
                // T is stored. A call at T+2000 gives 2000 > 3000, which is false, so it is
                // skipped. A call at T+3500 loads again and stores T+3500.
                boolean bIsShowVideoAd = 0 == mFullVideoTime || (nowTime - mFullVideoTime) > (1000 * 3);
                if (bIsShowVideoAd) {
                    mFullVideoTime = nowTime;
                    getInstance().fullVideoAd.loadAd("YOUR_FULL_VIDEO_AD_ID");
                }
            }
        }
    }

    public static void loadRewardVideoAd() {
        if (getInstance().rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            getInstance().rewardVideoAd.loadAd(AdConstant.REWARD_VIDEO_ID[0]);
        }
    }

    public static void showRewardVideoAd(String index) {
        if (getInstance().rewardVideoAd != null) {
            // The index is parsed before the ready check, so a bad index throws whether or not the
            // video is ready.
            int i = Integer.parseInt(index);
            i--;
            if (getInstance().rewardVideoAd.isReady()) {
                Log.i(TAG, "展示激励视频广告...");
                getInstance().rewardVideoAd.showAd(AdConstant.REWARD_VIDEO_ID[i]);
            } else {
                Log.i(TAG, "reward video ad is not ready");
                long nowTime = System.currentTimeMillis();
                // Same 3-second throttle as the full-screen video, but with its own timestamp. The
                // reload here uses the id at the given index, while the dismissal reload uses
                // index 0.
                boolean bIsShowVideoAd = 0 == mRewardVideoTime || (nowTime - mRewardVideoTime) > (1000 * 3);
                if (bIsShowVideoAd) {
                    mRewardVideoTime = nowTime;
                    getInstance().rewardVideoAd.loadAd(AdConstant.REWARD_VIDEO_ID[i]);
                }
            }
        }
    }

    public static void showInterstitialAd(String index) {
        if (getInstance().interstitialAd != null) {
            Log.i(TAG, "展示插屏---->");
            // Converts the 1-based index, so "2" selects INTERSTITIAL_ID[1]. There is no isReady
            // check; showAd is called directly.
            int i = Integer.parseInt(index);
            i--;
            getInstance().interstitialAd.showAd(AdConstant.INTERSTITIAL_ID[i]);
        }
    }

    public static void showBanner(String index) {
        if (getInstance().bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            // The flag is set before showAd so that onAdReady, which calls setBannerShow, keeps
            // the banner visible once loading finishes.
            getInstance().mBannerIsShow = true;
            int i = Integer.parseInt(index);
            i--;
            getInstance().bannerAd.showAd(AdConstant.BANNER_ID[i]);
        }
    }

    public static void setBannerShow(boolean isShow) {
        // Like setFeedShow, the flag is stored even while bannerAd is null.
        getInstance().mBannerIsShow = isShow;
        if (getInstance().bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            getInstance().bannerAd.setVisibility(isShow);
        }
    }

    public static void showInfeedAd() {
        if (getInstance().infeedAd != null) {
            Log.i(TAG, "展示贴片广告---->");
            // Takes no index and always shows the single fixed infeed id.
            getInstance().mInfeedIsShow = true;
            getInstance().infeedAd.showAd("YOUR_INFEED_AD_ID");
        }
    }

    public static void setInfeedShow(boolean isShow) {
        getInstance().mInfeedIsShow = isShow;
        if (getInstance().infeedAd != null) {
            Log.i(TAG, "设置infeed广告Visibility：" + isShow);
            getInstance().infeedAd.setVisibility(isShow);
        }
    }

    public static String getChannelId() {
        // Returns HNCUnionSDK's channel id unchanged.
        return HNCUnionSDK.getChannelId();
    }

    public static void login() {
        HNCUnionSDK.login(mMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                // Both parts start empty, so a null user or empty fields still produce a
                // well-formed string with empty parts.
                String uid = "", name = "";
                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());
                    uid = !TextUtils.isEmpty(userInfo.getUserId()) ? userInfo.getUserId() : "";
                    name = !TextUtils.isEmpty(userInfo.getUserName()) ? userInfo.getUserName() : "";
                }
                // Success is "1:" followed by name and uid. For example, an empty name and uid
                // "42" give "1::42". Failure below sends "0::".
                String loginInfo = "1:" + name + ":" + uid;
                JSBridge.loginAsyncCallback(loginInfo);
            }

            @Override
            public void onFailure(String s) {
                Log.i(TAG, "login onFailure errMsg=" + s);
                JSBridge.loginAsyncCallback("0::");
            }
        });
    }

    public static void jumpSpecialArea() {
        HNCUnionSDK.jumpSpecialArea(mMainActivity);
    }

    public static void onEvent(String eventStr) {
        HNCUnionSDK.onEvent(mMainActivity, eventStr);
    }

    public static void requestCustomData() {
        HNCUnionSDK.requestCustomData(mMainActivity, new IHNCustomListener() {
            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "custom data str : " + s);
                // Success and failure both pass the SDK string to the same callback, so the
                // receiver can only tell them apart by content.
                JSBridge.requestCustomDataAsyncCallback(s);
            }

            @Override
            public void onFail(String s) {
                Log.i(TAG, s);
                JSBridge.requestCustomDataAsyncCallback(s);
            }
        });
    }

    public static void send2js(String userInfo) {
        Log.d(TAG, "onGetGameSwitch:" + userInfo);
        // escape characters that would end the JS template literal or start an interpolation
        String safe = String.valueOf(userInfo).replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
        // String.valueOf turns a null argument into the text "null". The escaped text sits inside
        // backticks as a template literal argument to window.onGetGameSwitch.
        String js = "window.onGetGameSwitch(`" + safe + "`)";
        ConchJNI.RunJS(js);
    }

    public static void onKeyBack() {
        Log.d(TAG, "onKeyBack:");
        // Runs the JS handler with no arguments. Any back-key decision is left to
        // window.onKeyBack.
        String js = "window.onKeyBack()";
        ConchJNI.RunJS(js);
    }

    public static void exitGame() {
        HNCUnionSDK.quit(mMainActivity, new IHNQuitResultListener() {
            @Override
            public void onQuit() {
                // Quitting is confirmed through the SDK's quit flow. This finishes the activity
                // and then ends the process.
                mMainActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            // Cancelling the quit does nothing, so the game keeps running.
            @Override
            public void onCancel() {

            }
        });
    }

    public void onEvent(String message, String eventStr) {

    }

    /**
     * Before init, the show event is dropped rather than queued.
     */
    public void onAppShow() {
        if (isInit) {
            String js = "window.onAppShow()";
            ConchJNI.RunJS(js);
        }
    }

    /**
     * Same guard as onAppShow: the hide event reaches window.onAppHide only after init.
     */
    public void onAppHide() {
        if (isInit) {
            String js = "window.onAppHide()";
            ConchJNI.RunJS(js);
        }
    }

    /**
     * Forwards onStart to every created ad in the fixed order banner, interstitial, reward, full
     * video, feed, infeed. Slots that initAd skipped are null and ignored.
     */
    protected void onStart() {
        if (bannerAd != null) {
            bannerAd.onStart();
        }
        if (interstitialAd != null) {
            interstitialAd.onStart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if (feedAd != null) {
            feedAd.onStart();
        }
        if (infeedAd != null) {
            infeedAd.onStart();
        }
    }

    /**
     * Same null-guarded forwarding, in the same order, for onRestart.
     */
    protected void onRestart() {
        if (bannerAd != null) {
            bannerAd.onRestart();
        }
        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if (feedAd != null) {
            feedAd.onRestart();
        }
        if (infeedAd != null) {
            infeedAd.onRestart();
        }
    }

    /**
     * Same forwarding for onResume.
     */
    public void onResume() {
        if (bannerAd != null) {
            bannerAd.onResume();
        }
        if (interstitialAd != null) {
            interstitialAd.onResume();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if (feedAd != null) {
            feedAd.onResume();
        }
        if (infeedAd != null) {
            infeedAd.onResume();
        }
    }

    /**
     * Same forwarding for onPause.
     */
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.onPause();
        }
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if (feedAd != null) {
            feedAd.onPause();
        }
        if (infeedAd != null) {
            infeedAd.onPause();
        }
    }

    /**
     * Same forwarding for onStop.
     */
    public void onStop() {
        if (bannerAd != null) {
            bannerAd.onStop();
        }
        if (interstitialAd != null) {
            interstitialAd.onStop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if (feedAd != null) {
            feedAd.onStop();
        }
        if (infeedAd != null) {
            infeedAd.onStop();
        }
    }

    /**
     * Forwards onDestroy but keeps the references. initAd only builds slots whose field is null,
     * so it will not replace these objects later.
     */
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.onDestroy();
        }
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if (feedAd != null) {
            feedAd.onDestroy();
        }
        if (infeedAd != null) {
            infeedAd.onDestroy();
        }
    }

    /**
     * Hands the same Intent to every created ad.
     */
    public void onNewIntent(Intent intent) {
        if (bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }
        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }
        if (infeedAd != null) {
            infeedAd.onNewIntent(intent);
        }
    }

    /**
     * Every ad writes into the same Bundle, so their saved entries share one object.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }
        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
        if (infeedAd != null) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    /**
     * Passes the new Configuration to each created ad in the same fixed order.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if (infeedAd != null) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }
}
