// Stand-in for androidx.lifecycle.ViewModel under its shrunk name.
package e.s;

import androidx.lifecycle.ViewModel;

public abstract class y0 extends ViewModel {
}
