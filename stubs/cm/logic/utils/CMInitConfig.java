// Stand-in for the maker's cm.logic SDK: the start settings an app hands to CMApplication.
package cm.logic.utils;

public class CMInitConfig {
    private final boolean mRequestConfig;
    private final String mHost;
    private final String mAesKey;
    private final String mChannel;
    private final String mCampaign;
    private final String mProduct;
    private final boolean mDebug;

    public CMInitConfig(boolean requestConfig, String host, String aesKey, String channel,
                        String campaign, String product, boolean debug) {
        mRequestConfig = requestConfig;
        mHost = host;
        mAesKey = aesKey;
        mChannel = channel;
        mCampaign = campaign;
        mProduct = product;
        mDebug = debug;
    }

    public boolean isRequestConfig() {
        return mRequestConfig;
    }

    public String getHost() {
        return mHost;
    }

    public String getAesKey() {
        return mAesKey;
    }

    public String getChannel() {
        return mChannel;
    }

    public String getCampaign() {
        return mCampaign;
    }

    public String getProduct() {
        return mProduct;
    }

    public boolean isDebug() {
        return mDebug;
    }
}
