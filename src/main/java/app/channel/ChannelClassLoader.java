/*
 * Resolves a class by simple name inside the package held in channelPackage, so a same-named class
 * there replaces the default, and otherwise falls back to the class the caller passed. Every
 * lookup goes through loadClassOrNull, which uses the context's class loader and turns any failure
 * into null after printing the stack trace. The create methods then call the chosen class's
 * no-argument constructor and return null if that fails.
 */
package app.channel;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class ChannelClassLoader {

    /**
     * Public and mutable; every later lookup uses whatever value it holds at call time.
     */
    public static String channelPackage = "com.channel.app";

    public static Class<Activity> resolveActivityClass(Context context, Class<? extends Activity> clazz) {
        // For a class whose simple name is MainActivity this builds com.channel.app.MainActivity;
        // the original package of clazz is dropped.
        String className = channelPackage + "." + clazz.getSimpleName();
        Class newClass = loadClassOrNull(context, className);
        if (newClass == null) {
            newClass = clazz;
        }
        return newClass;
    }

    public static Class<?> loadClassOrNull(Context context, String className) {
        Class tempClazz = null;
        try {
            tempClazz = context.getClassLoader().loadClass(className);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempClazz;
    }

    public static Fragment createFragment(Context context, String className, Class<? extends Fragment> clazz) {
        try {
            // Here className is joined after channelPackage as given, unlike resolveActivityClass,
            // which takes the simple name from a class.
            String fullClassName = channelPackage + "." + className;
            Class newClass = loadClassOrNull(context, fullClassName);
            if (newClass == null) {
                newClass = clazz;
            }
            return (Fragment) newClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Class<?> resolveClass(Context context, Class<?> clazz) {
        String className = channelPackage + "." + clazz.getSimpleName();
        Class newClass = loadClassOrNull(context, className);
        if (newClass == null) {
            newClass = clazz;
        }
        return newClass;
    }

    public static Class<?> loadPackageClass(Context context, String name) {
        // Uses the app's own package name instead of channelPackage and has no fallback, so a
        // missing class yields null.
        String className = context.getPackageName() + "." + name;
        return loadClassOrNull(context, className);
    }

    public static <T> T createInstance(Context context, Class<T> clazz, String name) {
        String className = channelPackage + "." + name;
        Class newClass = loadClassOrNull(context, className);
        if (newClass == null) {
            newClass = clazz;
        }
        try {
            return (T) newClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
