// Stand-in for androidx.databinding.DataBindingComponent under its shrunk name.
package e.l;

import androidx.databinding.DataBindingComponent;

public interface l_2 extends DataBindingComponent {
}
