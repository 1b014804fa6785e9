// Stand-in for the maker's cm.lib SDK: a factory that builds registered implementations.
package cm.lib.core.in;

public interface ICMFactory {
    <T> T createInstance(Class<T> type);
}
