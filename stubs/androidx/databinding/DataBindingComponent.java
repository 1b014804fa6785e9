// Stand-in for the DataBindingComponent interface that the data-binding build step generates.
package androidx.databinding;

public interface DataBindingComponent {
}
