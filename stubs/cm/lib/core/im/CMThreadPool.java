// Stand-in for the maker's cm.lib SDK: the ICMThreadPool implementation.
package cm.lib.core.im;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;

public class CMThreadPool implements ICMThreadPool {
    private final ExecutorService mExecutor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "cm-thread-pool");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void run(ICMThreadPoolListener listener) {
        if (listener == null) return;
        mExecutor.execute(() -> {
            try {
                listener.onRun();
            } finally {
                new Handler(Looper.getMainLooper()).post(listener::onComplete);
            }
        });
    }
}
