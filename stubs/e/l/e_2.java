// Stand-in for the data-binding library's type-level marker annotation under its shrunk name.
package e.l;

public @interface e_2 {
}
