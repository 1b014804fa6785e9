// Stand-in for the maker's cm.lib SDK: its factory and application holder.
package cm.lib;

import android.app.Application;

import java.util.HashMap;

import cm.lib.core.im.CMFactory;
import cm.lib.core.im.CMThreadPool;
import cm.lib.core.in.ICMObj;
import cm.lib.core.in.ICMThreadPool;

public class CMLibFactory extends CMFactory {
    private static final CMLibFactory sInstance = new CMLibFactory();
    private static Application sApplication;

    @SuppressWarnings("unchecked")
    private CMLibFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        mCMFactoryInterfaceMap.put(ICMThreadPool.class,
                new CMFactoryImplementMap<ICMThreadPool>(new Class[]{CMThreadPool.class}, new ICMObj[1]));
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
