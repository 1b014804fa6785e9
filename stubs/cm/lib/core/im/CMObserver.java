// Stand-in for the maker's cm.lib SDK: listener keeping for managers (ICMObserver).
package cm.lib.core.im;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cm.lib.core.in.ICMObserver;

public class CMObserver<T> implements ICMObserver<T> {
    private final List<T> mListeners = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(T listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(T listener) {
        mListeners.remove(listener);
    }

    @Override
    public void addListener(LifecycleOwner owner, T listener) {
        if (listener == null) return;
        if (owner == null) {
            addListener(listener);
            return;
        }
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        addListener(listener);
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    removeListener(listener);
                    lifecycle.removeObserver(this);
                }
            }
        });
    }

    @Override
    public void addLifecycleListener(T listener, LifecycleOwner owner) {
        addListener(owner, listener);
    }

    public void notifyListener(ICMNotifyListener<T> callback) {
        if (callback == null) return;
        for (T listener : mListeners) {
            callback.onNotify(listener);
        }
    }
}
