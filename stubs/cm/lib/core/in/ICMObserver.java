// Stand-in for the maker's cm.lib SDK: an object that keeps listeners of type T.
package cm.lib.core.in;

import androidx.lifecycle.LifecycleOwner;

public interface ICMObserver<T> {
    void addListener(T listener);

    void removeListener(T listener);

    /** The listener is dropped when the owner is destroyed. */
    void addListener(LifecycleOwner owner, T listener);

    /** The listener is dropped when the owner is destroyed. */
    void addLifecycleListener(T listener, LifecycleOwner owner);

    interface ICMNotifyListener<T> {
        void onNotify(T listener);
    }
}
