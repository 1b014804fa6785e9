// Stand-in for the maker's cm.lib SDK: a CMObserver that always notifies on the main thread.
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

public class CMObserverIntelligence<T> extends CMObserver<T> {
    @Override
    public void notifyListener(ICMNotifyListener<T> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.notifyListener(callback);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> super.notifyListener(callback));
        }
    }
}
