// Stand-in for the maker's cm.lib SDK: the shared background worker.
package cm.lib.core.in;

public interface ICMThreadPool extends ICMMgr {
    void run(ICMThreadPoolListener listener);
}
