// Stand-in for the maker's cm.lib SDK: the factory base that builds registered implementations.
package cm.lib.core.im;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import cm.lib.core.in.ICMFactory;
import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObj;

public class CMFactory implements ICMFactory {
    /** Interface type to its implementations. */
    protected Map<Class<?>, CMFactoryImplementMap<?>> mCMFactoryInterfaceMap = new HashMap<>();

    /**
     * Builds the first implementation registered for the type, or returns null when none is.
     * Manager types (ICMMgr) are built once and shared; other types are built anew on each call.
     */
    @Override
    public <T> T createInstance(Class<T> type) {
        CMFactoryImplementMap<?> entry = mCMFactoryInterfaceMap.get(type);
        if (entry == null) return null;
        boolean shared = ICMMgr.class.isAssignableFrom(type);
        synchronized (entry) {
            if (shared && entry.mInstances[0] != null) {
                return type.cast(entry.mInstances[0]);
            }
            Object obj = newInstance(entry.mClasses[0]);
            if (shared) {
                entry.mInstances[0] = (ICMObj) obj;
            }
            return type.cast(obj);
        }
    }

    /** Registers one implementation for the type. */
    @SuppressWarnings("unchecked")
    protected <T extends ICMObj> void register(Class<T> type, Class<? extends T> impl) {
        mCMFactoryInterfaceMap.put(type, new CMFactoryImplementMap<T>(new Class[]{impl}, new ICMObj[1]));
    }

    private static Object newInstance(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new IllegalStateException("cannot create " + cls.getName(), cause);
        }
    }

    public static class CMFactoryImplementMap<T> {
        public final Class<? extends T>[] mClasses;
        public final ICMObj[] mInstances;

        public CMFactoryImplementMap(Class<? extends T>[] classes, ICMObj[] instances) {
            mClasses = classes;
            mInstances = instances;
        }
    }
}
