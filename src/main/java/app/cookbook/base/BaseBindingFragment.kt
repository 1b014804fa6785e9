/*
 * Base class for cookbook pages that hold a view binding and redraw when the cookbook changes.
 */
package app.cookbook.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.cookbook.listener.CookBookChangeMgr
import app.news.AppFactory
import cm.cookbook.view.StateView

/**
 * A cookbook page: builds its binding, sets its views up once the view exists, and redraws
 * through refreshData when CookBookChangeMgr reports a change.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * Set anew on each onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB

    lateinit var stateView: StateView

    abstract fun createBinding(inflater: LayoutInflater): VB

    abstract fun setupViews()

    abstract fun refreshData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBinding(inflater)
        // A new StateView is made for each view; requireContext throws if the fragment is
        // detached.
        stateView = StateView(requireContext())
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before the first refreshData so it can fill them, and the change
        // listener is added last, after that first load.
        setupViews()
        refreshData()
        // Registered with viewLifecycleOwner, so it is tied to this view's lifecycle, not the
        // fragment's.
        AppFactory.getInstance().createInstance(CookBookChangeMgr::class.java)
            .addLifecycleListener(CookBookChangeMgr.Listener { refreshData() }, viewLifecycleOwner)
    }
}
