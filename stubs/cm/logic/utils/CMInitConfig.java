// Stand-in for the maker's cm.logic SDK: the start settings an app hands to CMApplication.
package cm.logic.utils;

public class CMInitConfig {
    private final boolean mRequestConfig;
    private final String mHost;
    private final String mChannel;

    public CMInitConfig(boolean requestConfig, String host, String aesKey, String channel,
                        String campaign, String product, boolean debug) {
        mRequestConfig = requestConfig;
        mHost = host;
        mChannel = channel;
    }

    public boolean isRequestConfig() {
        return mRequestConfig;
    }

    public String getHost() {
        return mHost;
    }

    public String getChannel() {
        return mChannel;
    }
}
