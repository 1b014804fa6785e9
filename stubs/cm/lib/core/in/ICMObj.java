// Stand-in for the maker's cm.lib SDK: base type of every object its factories build.
package cm.lib.core.in;

public interface ICMObj {
}
