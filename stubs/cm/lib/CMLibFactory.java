// Stand-in for the maker's cm.lib SDK: its factory and application holder.
package cm.lib;

import android.app.Application;

import cm.lib.core.im.CMFactory;
import cm.lib.core.im.CMThreadPool;
import cm.lib.core.in.ICMThreadPool;

public class CMLibFactory extends CMFactory {
    private static final CMLibFactory sInstance = new CMLibFactory();
    private static Application sApplication;

    private CMLibFactory() {
        register(ICMThreadPool.class, CMThreadPool.class);
    }

    public static CMLibFactory getInstance() {
        return sInstance;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
