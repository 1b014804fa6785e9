// Stand-in for the maker's cm.lib SDK: a manager type, kept as one shared instance by CMFactory.
package cm.lib.core.in;

public interface ICMMgr extends ICMObj {
}
