/*
 * Fills in the about screen when the base activity calls init: it shows the app version, hands
 * logo clicks to a click handler, and turns two text items into links. Each link opens an in-app
 * web page whose title comes from a string resource.
 */
package cm.largeboard.main.setting

import android.view.LayoutInflater
import app.config.BuildConfig
import app.config.base.BaseActivity
import app.config.databinding.ActivityAboutBinding
import cm.largeboard.utils.ResourceHelper
import app.config.util.ViewClickHandler
import cm.largeboard.R
import com.weather.app.main.WebViewActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>() {
    override fun initViewBinding(inflater: LayoutInflater): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(inflater)
    }

    override fun init() {
        val binding = viewBinding
        // One handler instance is shared by every click on this view
        val clickHandler = ViewClickHandler()
        binding.ivLogo.setOnClickListener { clickHandler.handleClick(it) }

        //版本号
        binding.tvVersion.text = BuildConfig.VERSION_NAME
        // Each link passes this activity as the context, a fixed page address and a localized
        // title to WebViewActivity.start.
        binding.tvUserAgreement.setOnClickListener {
            //用户协议
            WebViewActivity.start(this, "http://h5.app.example/h5/User/vendor/dazi_use_Y3.html", ResourceHelper.getString(
                    R.string.user_agreement))
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            //隐私协议 privacy_policy
            WebViewActivity.start(this, "http://h5.app.example/h5/Privacy/vendor/dazi_privacy_Y3.html", ResourceHelper.getString(
                    R.string.privacy_policy))
        }
    }
}
