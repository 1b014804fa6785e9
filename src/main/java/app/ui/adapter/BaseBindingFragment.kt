package app.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates the binding in onCreateView, then applies text sizes and calls onInit once the view exists.
 * The binding is kept after onDestroyView, so late callbacks only touch detached views.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
        private set

    abstract fun onCreateBinding(inflater: LayoutInflater): VB

    open fun applyTextSizes() {}

    open fun onInit() {}

    open fun onDestroyBinding() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = onCreateBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTextSizes()
        onInit()
    }

    override fun onDestroyView() {
        onDestroyBinding()
        super.onDestroyView()
    }
}
