// Stand-in for the maker's cm.lib SDK: work for ICMThreadPool, onRun in the background, onComplete on the main thread.
package cm.lib.core.in;

public interface ICMThreadPoolListener {
    void onRun();

    void onComplete();
}
