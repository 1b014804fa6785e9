/*
 * String names for ad slots, from splash and in-view ads to full-page and reward video pages, plus
 * ad event names.
 */
package app.config;

public class AdSlotIds {

    public static final String emptySlot = "";

    public static final String splashAd = "splash_ad";
    public static final String viewAdMain = "view_ad_main";
    public static final String viewAdResult = "view_ad_result";
    public static final String pageAdBack = "page_ad_back";
    public static final String pageAdExit = "page_ad_exit";
    public static final String pageAdResult = "page_ad_result";
    public static final String pageAdVideo = "page_ad_video";
    public static final String pageAdRewardVideo = "page_ad_reward_video";

    /**
     * Event names, not slots; impression has the same text as AppConstants.impressionKey.
     */
    public static final String rewardClick = "reward_click";
    public static final String impression = "impression";
    public static final String task = "task";

}
