/*
 * Wraps a Xiaomi mediation feed ad loader behind the IHNAd interface. Both load and show store the
 * activity, container, position id, config and listener, stretch the container to fill its parent,
 * and call loadNative, which fetches ads into a cache or reports ready at once when the cache
 * already holds ads for the same position id. setVisibility(true) calls showAd, which takes one
 * cached ad and, after 100 ms on the main thread, hands it to FeedOther (style 0) or inflates a
 * styled layout in renderAd. Interaction callbacks report events through Ut when
 * Entry.reportEvents is set, forward to the external listener and clear the container through
 * onDestroyAd. Icon feeds also start a main-looper timer that shows a fresh ad while the feed
 * stays visible.
 */
package com.hn.union.miad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Feed implements IHNAd {

    /**
     * Skin style number: 0 hands the ad to FeedOther, any other value picks the layout
     * "ec_feed_interstitial_style" + style, and 5 is turned into a random 1 to 3 in showAd before
     * rendering.
     */
    private int style;
    /**
     * Static, so every Feed instance shares one loader, and each network load in loadNative
     * replaces it with a new one.
     */
    private static MMAdFeed feedLoader;
    /** 缓存*/
    private List<MMFeedAd> adList = new ArrayList<MMFeedAd>();
    /** 上次加载的广告位 ID，与当前 ID 相同且缓存不为空时不再重新加载*/
    private String loadedPosId = "";
    /**
     * Created by initOtherParam only while style is 0; onDestroyAd sets it to null, and the next
     * showAd builds a new one through initControlParam.
     */
    private FeedOther nativeFeed;
    /** 刷新时间，单位秒*/
    private int refreshTime;
    /**
     * Non-null only while the icon refresh timer is running; refreshIconNative checks this to
     * avoid starting a second timer.
     */
    private Handler refreshHandler;
    private Runnable refreshRunnable;
    /**
     * Last visibility requested through setVisibility; the refresh timer reads it on each tick,
     * and onDestroyAd and an empty cache in getFeedAd reset it to false.
     */
    public boolean visible;
    /**
     * Guards against showing twice; it is reset on hide, on onDestroyAd and when getFeedAd finds
     * the cache empty.
     */
    public boolean shown;
    private JSONObject config;
    private Activity activity;
    String posId;
    public ViewGroup container;
    public boolean loaded;
    /** 点击,关闭或展示后要通知外部代码的*/
    IHNAdListener listener;

    @Override
    public  void setVisibility(boolean bool){
        // visible is stored before the container check, so the refresh timer follows the requested
        // state even when no container is set yet.
        visible = bool;
        if (null == container)
            return;
        if (bool){
            // A repeated show request while an ad is already up is ignored, so no cached ad is
            // used up by it.
            if (shown){
                Ut.logI("已经展示了，不要多次调用展示。");
                return;
            }
            Ut.logI("广告显示。");
            shown = true;
            container.setVisibility(View.VISIBLE);
            showAd();
        } else {
            Ut.logI("广告隐藏。");
            shown = false;
            // Hiding removes the rendered views but leaves the ad cache untouched, so the next
            // show uses the next cached ad.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the styled ad view inside container and binds it to the SDK; if the layout for the
     * current style is not found, nothing is added and no listener is called.
     */
    private void renderAd(final Activity act, final MMFeedAd feedAd, final ViewGroup container) {
        String layoutName = "ec_feed_interstitial_style" + style;
        Ut.logI("feed style layout ====================" + layoutName);
        // Cleared first so that a refresh replaces the previous ad instead of stacking a second
        // one on it.
        container.removeAllViews();
        int layoutId = Ut.getLayoutId(act, layoutName);
        if (0 < layoutId) {
            final RelativeLayout nativeAdContainView = (RelativeLayout)LayoutInflater.from(act).inflate(layoutId, null);
            if (null != nativeAdContainView) {
                // title add
                if (!TextUtils.isEmpty(feedAd.getTitle())) {
                    ((TextView) nativeAdContainView.findViewById(Ut.getId(act, "ec_title"))).setText(feedAd.getTitle());
                }

                if (!TextUtils.isEmpty(feedAd.getDescription())) {
                    // description add
                    ((TextView) nativeAdContainView.findViewById(Ut.getId(act, "ec_desc"))).setText(feedAd.getDescription());
                }

                // icon stays empty when the SDK gives no icon or an empty URL, and the icon view
                // then keeps its layout default.
                String icon = "";
                if (null != feedAd.getIcon() && !TextUtils.isEmpty(feedAd.getIcon().getUrl())) {
                    icon = feedAd.getIcon().getUrl();
                    Ut.logI("icon url:" + icon);
                }
                if (!TextUtils.isEmpty(icon)) {
                    final ImageView iconView = nativeAdContainView.findViewById(Ut.getId(act, "ec_icon"));
                    // Images load asynchronously; the callback skips a null drawable, so a failed
                    // download leaves the view as inflated.
                    ImageLoadTask task =  new ImageLoadTask(act, icon, new ImageLoadTask.IImageLoadRecivedListener() {
                        @Override
                        public void onRecived(Drawable drawable) {
                            if (null != drawable) {
                                iconView.setImageDrawable(drawable);
                            }
                        }
                    });
                    task.execute();
                }
                String imageUrl = "";
                // Only the first image of the list is shown, even when the ad carries several.
                if (null != feedAd.getImageList() && 0 < feedAd.getImageList().size()) {
                    imageUrl = feedAd.getImageList().get(0).getUrl();
                    Ut.logI("image url:" + imageUrl);
                }

                if (!TextUtils.isEmpty(imageUrl)) {
                    final ImageView imageView = nativeAdContainView.findViewById(Ut.getId(act, "ec_image"));
                    ImageLoadTask task =  new ImageLoadTask(act, imageUrl, new ImageLoadTask.IImageLoadRecivedListener() {
                        @Override
                        public void onRecived(Drawable drawable) {
                            if (null != drawable) {
                                imageView.setImageDrawable(drawable);
                            }
                        }
                    });
                    task.execute();
                }
                TextView actionBtn = nativeAdContainView.findViewById(Ut.getId(act, "ec_action_btn"));
                // actionText add
                if (!TextUtils.isEmpty(feedAd.getCTAText())) {
                    actionBtn.setText(feedAd.getCTAText());
                }
                ((TextView) nativeAdContainView.findViewById(Ut.getId(act, "ec_ad_flag"))).getBackground().setAlpha(100);

                TextView closeBtn2 = nativeAdContainView.findViewById(Ut.getId(act, "ec_close_btn2"));
                TextView closeBtn = nativeAdContainView.findViewById(Ut.getId(act, "ec_close_btn"));

                // Only the first close button is usable; INVISIBLE keeps the second one taking
                // space in the layout while hiding it.
                closeBtn.setVisibility(View.VISIBLE);
                closeBtn2.setVisibility(View.INVISIBLE);

                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // The container is cleared before the close is reported, so the listener
                        // sees the ad already gone.
                        onDestroyAd(container);
                        if (Entry.reportEvents)
                            Ut.vOnClose(posId);
                        if (null != listener)
                            listener.onAdDismissed();
                    }
                });

                RelativeLayout nativeAdsView = nativeAdContainView.findViewById(Ut.getId(act, "ec_feed_inter_container_view"));

                DisplayMetrics dm = act.getResources().getDisplayMetrics();
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)nativeAdsView.getLayoutParams();
                // The ad area is a square sized by the screen side that is shorter in the detected
                // orientation, less 10 px. Example: a 1080 x 2340 portrait screen gives 1070 x
                // 1070; the same device in landscape reports heightPixels 1080 and also gives
                // 1070.
                if (Ut.isScreenOriatationLandscape(act)){
                    lp.width  = dm.heightPixels - 10;
                    lp.height = dm.heightPixels - 10;
                } else {
                    lp.width  = dm.widthPixels - 10;
                    lp.height = dm.widthPixels - 10;
                }
                nativeAdsView.setLayoutParams(lp);

                // Wrapper sized to the same square and centred in the container; it is passed to
                // registerView as the ad's root view.
                RelativeLayout relativeLayout2 = new RelativeLayout(act);

                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(nativeAdsView.getLayoutParams().width, nativeAdsView.getLayoutParams().height);
                param.addRule(RelativeLayout.CENTER_IN_PARENT);// 居中
                container.addView(relativeLayout2,param);
                relativeLayout2.addView(nativeAdContainView,ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);

                List<View> relativeLayout2List = new ArrayList<View>();
                relativeLayout2List.add(nativeAdContainView);
                relativeLayout2List.add(relativeLayout2);
                List<View> clickableViewList = new ArrayList<View>();
                // Only the call-to-action button is registered as clickable, so taps elsewhere on
                // the ad are not passed on as clicks.
                clickableViewList.add(actionBtn);

                FrameLayout.LayoutParams CTAPara = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                feedAd.registerView(act, relativeLayout2, nativeAdContainView, relativeLayout2List, clickableViewList, CTAPara, new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdError(MMFeedAd ad, MMAdError error) {

                        Ut.logD("信息流插屏 mINativeAdvanceData setInteractListener onError msg=" + error.toString());
                        if (Entry.reportEvents)
                            Ut.vOnFail(posId);
                        onDestroyAd(container);
                        if (null != listener)
                            listener.onAdFailed(new HNAdError(error.toString()));
                    }
                    @Override
                    public void onAdClicked(MMFeedAd ad){
                        Ut.logD("信息流插屏 mINativeAdvanceData setInteractListener onClick");
                        if (Entry.reportEvents)
                            Ut.vOnClick(posId);
                        // Listener calls and view removal are posted to the main looper because
                        // they touch views. A click also ends the ad: the listener gets click,
                        // then close is reported, the container is cleared and the listener gets
                        // dismissed.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (null != listener)
                                    listener.onAdClick();
                                if (Entry.reportEvents)
                                    Ut.vOnClose(posId);
                                onDestroyAd(container);
                                if (null != listener)
                                    listener.onAdDismissed();
                            }
                        });
                        // The CTR record takes true for a click here and false for a show in
                        // onAdShown below.
                        GlobalControlMgr.setDataForCTR(GlobalControlMgr.AdTypeCTR.Feed,true);
                    }
                    @Override
                    public void onAdShown(MMFeedAd ad) {
                        Ut.logD("信息流插屏 mINativeAdvanceData setInteractListener onShow");
                        if (Entry.reportEvents)
                            Ut.vOnShow(posId);
                        if (null != listener)
                            listener.onAdShow();
                        GlobalControlMgr.setDataForCTR(GlobalControlMgr.AdTypeCTR.Feed,false);
                    }
                }, new MMFeedAd.FeedAdVideoListener() {
                    @Override
                    public void onVideoLoaded(int i) {

                    }
                    @Override
                    public void onVideoStart() {

                    }
                    @Override
                    public void onVideoPause() {

                    }
                    @Override
                    public void onVideoCompleted() {

                    }
                    @Override
                    public void onVideoError(final MMAdError error) {
                        // Unlike onAdError, a video error is not reported through Ut.vOnFail, and
                        // the listener hears of it before the container is cleared.
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != listener)
                                    listener.onAdFailed(new HNAdError(error.toString()));
                                onDestroyAd(container);
                            }
                        });

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onProgressUpdate(long l, long l1) {

                    }
                });
            }
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        // The icon refresh timer stops at its next tick.
        refreshTime = 0;
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public    void onSaveInstanceState(Activity mainActivity, Bundle savedInstanceState) {
    }

    /**
     * Called again on every showAd, so a style 5 that showAd turned into 1 to 3 is read back as 5
     * from the config before the next choice. initOtherParam reads the field config, not this
     * parameter.
     */
    public void initControlParam(JSONObject config) {
        // 0: 无皮肤样式（由 FeedOther 展示）
        // 5: 随机（1~3 中任选一种）
        style = config.optInt("feedSkinStyle", 0);
        initOtherParam();
        Ut.logI("xiaomi feed params =================== " + config.toString());
    }

    /**
     * Creates a fresh FeedOther on each call while style is 0, with the current activity,
     * container and config fields; for other styles it does nothing and leaves nativeFeed as it
     * was.
     */
    public void initOtherParam() {
        if (style == 0) {
            nativeFeed = new FeedOther();
            nativeFeed.initNative(activity, container, config, new IHNAdListener() {
                // 广告展示
                @Override
                public void onAdShow(){
                    if (Entry.reportEvents)
                        Ut.vOnShow(posId);
                    if (null != listener)
                        listener.onAdShow();
                    // Icon feeds record CTR under FeedIcon and other feeds under Feed; show passes
                    // false and click passes true.
                    GlobalControlMgr.setDataForCTR(config.optBoolean("isOpenFeedIcon") ? GlobalControlMgr.AdTypeCTR.FeedIcon : GlobalControlMgr.AdTypeCTR.Feed,false);
                }
                @Override
                public void onAdClick() {
                    if (Entry.reportEvents)
                        Ut.vOnClick(posId);
                    if (null != listener)
                        listener.onAdClick();
                    GlobalControlMgr.setDataForCTR(config.optBoolean("isOpenFeedIcon") ? GlobalControlMgr.AdTypeCTR.FeedIcon : GlobalControlMgr.AdTypeCTR.Feed,true);
                }

                @Override
                public void onAdDismissed(){
                    if (Entry.reportEvents)
                        Ut.vOnClose(posId);
                    // Dismiss and failure both clear the container and drop nativeFeed before the
                    // outer listener is told.
                    onDestroyAd(container);
                    if (null != listener)
                        listener.onAdDismissed();
                }

                @Override
                public void onAdFailed(HNAdError error){
                    if (Entry.reportEvents)
                        Ut.vOnFail(posId);
                    onDestroyAd(container);
                    if (null != listener)
                        listener.onAdFailed(error);
                }

                @Override
                public void onAdReady(){
                    if (null != listener) {
                        listener.onAdReady();
                    }
                }

                @Override
                public void onAdReward(){
                    if (null != listener)
                        listener.onAdReward();
                }

            });
        }
    }


    @Override
    public void onStop(Activity activity) {
    }

    /**
     * With a null view group nothing happens, and the flags and nativeFeed stay as they were. The
     * ad cache is never touched here.
     */
    public void onDestroyAd(final ViewGroup ad) {
        if (null != ad) {
            ad.removeAllViews();
            visible = shown = false;
            this.nativeFeed = null;
        }
    }

    @Override
    public void onConfigurationChanged(final Activity act, Configuration newConfig){
    }

    @Override
    public void onRestart(final Activity activity){
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onStart(Activity activity) {
    }


    /**
     * load and show do the same work: both only fetch ads, and the ad appears only when
     * setVisibility(true) is called. The container must already have layout params, since they are
     * changed in place.
     */
    @Override
    public void load(final Activity act, final ViewGroup container, final String posId, final JSONObject config, final IHNAdListener listener) {
	    this.container = container;
	    this.activity = act;
        this.listener = listener;
        this.config = config;
        this.posId = posId;
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width  = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.container.setLayoutParams(layoutParams);
        // Seconds between icon refreshes; optInt gives 0 when the key is absent, and 0 keeps
        // refreshIconNative from starting a timer.
        this.refreshTime = config.optInt("autoIconRefreshInterval");
        loadNative();
    }


	@Override
	public void show(final Activity act, final ViewGroup container, final String posId, final JSONObject config, final IHNAdListener listener) {
        this.container = container;
        this.activity = act;
        this.listener = listener;
        this.config = config;
        this.posId = posId;
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width  = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.container.setLayoutParams(layoutParams);
        this.refreshTime = config.optInt("autoIconRefreshInterval");
        loadNative();
	}

    public void loadNative() {
        // Non-icon feeds that are not opened as expand register in Entry.feeds, and this runs
        // before the position id check, so the step happens even when the load then fails.
        if (config.has("isExpand")){
            Ut.logI("xiaomi =================== =================== ======================== expand");
        } else {
            // Only non-icon feeds that are not opened as expand register in Entry.feeds. Every call
            // adds this again, with no check for duplicates.
            if (!config.optBoolean("isOpenFeedIcon"))
                Entry.feeds.add(this);
        }
        // An empty position id fails at once through the listener, and neither loadedPosId nor the
        // cache changes.
        if (TextUtils.isEmpty(posId)) {
            Ut.logI("xiaomi =================== mPosId is null");
            if (null != listener)
                listener.onAdFailed(new HNAdError("mPosId is null"));
            return;
        }

        // 如果加载的 ID 是一致的，且队列不为空，就不再加载，直接通知就绪。
        if (loadedPosId.equals(posId) && null != adList && 0 < adList.size()){
            Ut.logI("xiaomi =================== 原生广告有素材不需要加载");
            if (null != listener)
                listener.onAdReady();
            return;
        }


        Ut.logI("xiaomi =================== native load");
        // Recorded before the result arrives; a failed load leaves the cache empty, so the cache
        // check above still lets the next call try again.
        loadedPosId = posId;
        feedLoader = new MMAdFeed(activity, posId);
        feedLoader.onCreate();
        MMAdConfig adParams = new MMAdConfig();
        // Requests three ads of 240 x 240 images per load.
        adParams.imageWidth = 240;
        adParams.imageHeight = 240;
        adParams.setFeedActivity(activity);
        adParams.adCount = 3;
        feedLoader.load(adParams, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(MMAdError error) {
                Ut.logI("xiaomi =================== native load fail msg = " + error.toString() + " PosId =" + posId);
                if (null != listener)
                    listener.onAdFailed(new HNAdError(error.toString()));
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> feedAdList) {
                // New ads are appended after any left in the cache. Ready is posted to the UI
                // thread, but failures are passed to the listener on whatever thread the SDK
                // callback runs on, and an empty list counts as a failure.
                if (null != feedAdList && 0 < feedAdList.size()) {
                    Ut.logI("xiaomi =================== native onFeedAdLoaded posId:" + posId + " list size = " + feedAdList.size());
                    adList.addAll(feedAdList);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != listener)
				                listener.onAdReady();
                        }
                    });
                } else {
                    Ut.logI("xiaomi =================== native fail");
                    if (null != listener)
                        listener.onAdFailed(new HNAdError("自渲染 feed list is empty.."));
                }
            }
        });
        Ut.logI("xiaomi =================== native load e");
    }


    // 用于判断广告是否有数据，只需要判断adList.size是否大于0
    @Override
    public boolean isReady() {
        // True when at least one fetched ad is waiting in the cache, whatever its position id.
        return 0 < adList.size();
    }

    /**
     * Takes the oldest cached ad. On an empty cache it returns null, resets the flags and starts a
     * load, so the caller shows nothing now and a later setVisibility(true) is needed once the
     * load reports ready. Example: with 3 cached ads, three shows use them and the fourth starts a
     * load.
     */
    public MMFeedAd getFeedAd() {
	    MMFeedAd feedAd = null;
        if (0 < adList.size()) {
            feedAd = adList.remove(0);
        } else {
            visible = false;
            shown = false;
            loadNative();
        }
        return feedAd;
    }


    public void refreshIconNative() {
        // Starts at most one timer; a zero or negative refreshTime, or a timer already running,
        // makes this a no-op.
        if (0 < refreshTime && null == refreshHandler) {
            refreshHandler = new Handler(Looper.getMainLooper());
            refreshRunnable = new Runnable() {
                // A refresh needs visible on two ticks in a row. Example with refreshTime 30:
                // visible at 30 s and 60 s gives one showAd at 60 s, while the 30 s tick only
                // records the state.
                private boolean wasVisible;
                @Override
                public void run() {
                    if (0 < refreshTime) {
                        if (visible && wasVisible) {
                            Ut.logI("ICON ================================== refresh");
                            showAd();
                        }
                        wasVisible = visible;
                        // refreshTime is in seconds, so it is multiplied by 1000 for the delay in
                        // milliseconds.
                        refreshHandler.postDelayed(this, refreshTime * 1000);
                    } else {
                        // Once refreshTime is 0 the runnable stops rescheduling itself and clears
                        // both fields, so a later refreshIconNative call can start a new timer.
                        if (null != refreshHandler)
                            refreshHandler.removeCallbacks(this);
                        refreshHandler = null;
                        refreshRunnable = null;
                    }
                }
            };
            refreshHandler.postDelayed(refreshRunnable, refreshTime * 1000);
        }
    }


	@Override
	public void entryAdScenario( String posId) {
	}

	public void showAd() {
	    // The ad is taken before the style is reread, so an empty cache returns here before config
	    // is read.
	    final MMFeedAd feedAd = getFeedAd();
        if (null == feedAd) {
            Ut.logI("showAD failed. null == mINativeAdvanceData");
            return;
        }
        initControlParam(config);
        // 随机样式：在 1~3 中任选一种
        if (style == 5) {
            // Example: num 20 gives style 1, 50 gives 2 and 80 gives 3; values from 66 up fall
            // into the last branch.
            int num = Ut.getRandomInt(1, 100);
            if (num < 33) {
                style = 1;
            } else if (num >= 33 && num < 66) {
                style = 2;
            } else {
                style = 3;
            }
        }

        if (Entry.reportEvents)
            Ut.vShow(activity, "miad", "1.8.4", GlobalControlMgr.AdTypeCTR.Feed.name(), posId);

        Ut.logI("feed style ================= " + style);
        // Rendering runs 100 ms later on the main looper and reads style at that moment.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (style == 0) {
                    // If onDestroyAd clears nativeFeed within that delay, the ad taken from the
                    // cache is not shown.
                    if (null != nativeFeed) {
                         nativeFeed.showNative(feedAd);
                        // Only icon feeds start the refresh timer, and only after a successful
                        // hand-off to FeedOther.
                        if (config.optBoolean("isOpenFeedIcon"))
                            refreshIconNative();
                    }
                } else {
                    renderAd(activity,feedAd,container);
                }

            }
        }, 100);
    }



}
