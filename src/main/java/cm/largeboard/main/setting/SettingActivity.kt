/*
 * Settings screen that opens the about and feedback pages and logs the user out through
 * LogoutViewModel. Init wires three click targets and observes the logout result. The logout click
 * only triggers the view model, and the toast appears later when the observed result arrives.
 */
package cm.largeboard.main.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.config.base.BaseActivity
import app.config.core.account.LogoutViewModel
import app.config.databinding.ActivitySettingBinding
import cm.largeboard.utils.ResourceHelper

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes
     * such as rotation.
     */
    private val viewModel: LogoutViewModel by viewModels()

    override fun initViewBinding(inflater: LayoutInflater) = ActivitySettingBinding.inflate(inflater)

    override fun init() {
        viewBinding.itemAbout.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AboutActivity::class.java
                )
            )
        }
        // 注销返回提示
        viewModel.logoutResult().observe(this) {
            // A true result shows the logged-out toast, and a false one is reported as a network
            // error.
            if (it) {
                ResourceHelper.showToast("已退出登录")
            } else {
                ResourceHelper.showToast("网络错误")
            }
        }
        viewBinding.itemSuggest.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SuggestActivity::class.java
                )
            )
        }

        // No confirmation is shown: the tap goes straight to the view model, and the outcome comes
        // back through the observer above.
        viewBinding.itemLogout.setOnClickListener { viewModel.logout() }
    }
}
