// Stand-in for androidx.annotation.Nullable under its shrunk name.
package e.b;

public @interface k0 {
}
