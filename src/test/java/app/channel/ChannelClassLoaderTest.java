/*
 * Checks that the channel loader swaps in a class from the com.channel.app package when one has
 * the same simple name, and otherwise falls back to the class given. It also checks that a simple
 * name such as HApplication resolves to its class.
 */
package app.channel;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cm.largeboard.HApplication;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ChannelClassLoaderTest {

    @Test
    public void channelClassReplacesBuiltInOneElseBuiltInIsUsed() {
        Context context = RuntimeEnvironment.getApplication();
        assertSame(com.channel.app.Fragment.class, ChannelClassLoader.resolveClass(context, Fragment.class));
        // Activity has no channel counterpart, so the built-in class comes back.
        assertSame(Activity.class, ChannelClassLoader.resolveActivityClass(context, Activity.class));
        assertSame(com.channel.app.Fragment.class, ChannelClassLoader.createFragment(context, "Fragment", DialogFragment.class).getClass());
        // No channel class is called Absent, so the fallback DialogFragment itself is created.
        assertSame(DialogFragment.class, ChannelClassLoader.createFragment(context, "Absent", DialogFragment.class).getClass());
        assertSame(com.channel.app.Fragment.class, ChannelClassLoader.createInstance(context, Fragment.class, "Fragment").getClass());
        assertSame(StringBuilder.class, ChannelClassLoader.createInstance(context, StringBuilder.class, "Absent").getClass());
        assertSame(HApplication.class, ChannelClassLoader.loadPackageClass(context, "HApplication"));
        // A missing class gives null rather than an exception.
        assertNull(ChannelClassLoader.loadPackageClass(context, "Absent"));
    }
}
