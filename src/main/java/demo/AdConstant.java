/*
 * Holds the ad placement IDs, one string or an array of several per ad type, as constants read by
 * other code.
 */
package demo;

public final class AdConstant {

    public static final String FULL_VIDEO_ID  = "YOUR_FULL_VIDEO_ID";// 全屏ID
   /** icon信息流广告ID*/
    public static final String ICON_FEED_ID = "YOUR_ICON_FEED_ID";// ICON信息流广告ID
    /**
     * Array constants hold alternative IDs for one ad type; valid indexes run from zero to length
     * minus one, so zero to two here.
     */
    public static final String[] INTERSTITIAL_ID  = {"YOUR_INTERSTITIAL_ID_1", "YOUR_INTERSTITIAL_ID_2", "YOUR_INTERSTITIAL_ID_3"};// 插屏ID
    public static final String INFEED_ID = "";//信息流广告ID
    public static final String[] BANNER_ID = {"YOUR_BANNER_ID_1", "YOUR_BANNER_ID_2"};//BANNER广告ID
    public static final String[] REWARD_VIDEO_ID = {"YOUR_REWARD_VIDEO_ID_1", "YOUR_REWARD_VIDEO_ID_2"};//激励视频ID
    public static final String[] FEED_ID = {"YOUR_FEED_ID_1", "YOUR_FEED_ID_2", "YOUR_FEED_ID_3", "YOUR_FEED_ID_4"};// 信息流ID
    public static final String SPLASH_ID = "YOUR_SPLASH_ID";// 开屏广告ID

}
