// Stand-in for androidx.lifecycle.MutableLiveData under its shrunk name.
package e.s;

import androidx.lifecycle.MutableLiveData;

public class l0<T> extends MutableLiveData<T> {
}
