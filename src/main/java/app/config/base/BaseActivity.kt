package app.config.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Inflates the screen's binding, shows it and then calls [init]. A font-size change recreates the
 * screen, so every view reads the new size.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewBinding: VB
        private set

    abstract fun initViewBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = initViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        init()
    }

    open fun init() {
    }

    /** The screen is recreated after the caller's own updates have run. */
    open fun fontSizeChange() {
        Handler(Looper.getMainLooper()).post { recreate() }
    }
}
