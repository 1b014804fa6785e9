/*
 * Shows a bind button that asks the WeChat service to bind the account, and closes the screen once
 * the service reports success. The start method opens it from any context. Init makes the status
 * bar transparent, gets the service from the factory, registers the listener and then wires the
 * button.
 */
package cm.largeboard.main.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import app.config.base.BaseActivity
import cm.largeboard.core.MyFactory
import app.config.core.wechat.WechatListener
import app.config.core.wechat.WechatService
import app.config.databinding.ActivityBindWechatBinding
import cm.cookbook.utils.StatusBarUtils

class BindWechatActivity : BaseActivity<ActivityBindWechatBinding>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BindWechatActivity::class.java)
            // A context that is not an activity has no task to launch into, so Android requires
            // NEW_TASK to start an activity from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityBindWechatBinding {
        return ActivityBindWechatBinding.inflate(inflater)
    }

    override fun init() {
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, false)
        val wechatService = MyFactory.sInstance.createInstance(WechatService::class.java)
        // The listener is registered with this activity before the button is wired. On success the
        // new user ID is ignored and the screen simply finishes.
        wechatService.addListener(this, object : WechatListener {
            override fun onBindSuccess(newUserID: Int) {
                finish()
            }
        })
        viewBinding.btnBind.setOnClickListener {
            wechatService.bindWechat(
                this,
                2
            )
        }
    }
}
