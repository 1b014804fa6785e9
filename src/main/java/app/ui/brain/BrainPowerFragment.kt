/*
 * Shows the player's current physical power and a countdown to its next change, driven by
 * PowerModel. Each resume asks the model for fresh power; the model's callback then writes the
 * value, restarts the countdown from the bean's seconds and shows or hides the start button. When
 * the countdown runs out while power is not full, it restarts at 60 seconds and asks again, so the
 * screen keeps polling until power fills. The start button opens the question screen only when
 * there is enough power.
 */
package app.ui.brain

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.core.AppFactory
import app.core.power.PowerCallback
import app.core.power.PowerModel
import app.databinding.FragmentBrainBinding
import app.ui.adapter.BaseBindingFragment
import app.cookbook.utils.setTextSize
import app.utils.TimeFormatUtils
import cm.logic.utils.ToastUtils
import common.router.ClickRouter
import com.candy.chatroom.app.R
import com.candy.chatroom.app.bean.BrainPowerBean
import com.candy.chatroom.app.main.brain.EnterPageBrainActivity
import com.candy.chatroom.app.view.CountDownView

class BrainPowerFragment : BaseBindingFragment<FragmentBrainBinding>() {
    private val powerModel: PowerModel =
        AppFactory.instance.createInstance(PowerModel::class.java)

    override fun onCreateBinding(inflater: LayoutInflater): FragmentBrainBinding =
        FragmentBrainBinding.inflate(inflater)


    //设置文字大小
    override fun applyTextSizes() {
        super.applyTextSizes()
        binding.let {
            it.physicalPowerCountDown.setTextSize(R.dimen.text_size_rank_count_down)
            it.currentPhysicalPower.setTextSize(R.dimen.text_size_rank_power)
        }
    }

    override fun onResume() {
        super.onResume()
        // Asking on every resume keeps the values current whenever the screen comes back into
        // view.
        powerModel.requestPower()
    }

    override fun onInit() {
        super.onInit()
        initView()
        // Shows zero power and a zero countdown until the first callback arrives; this runs before
        // the listener is bound.
        resetPower()
        bindListeners()
    }

    private fun startCountDown(seconds: Int) {
        //倒计时时间
        binding.physicalPowerCountDown.setStartValue(seconds)
        binding.physicalPowerCountDown.start()
    }

    private fun showPhysicalPower(pyPower: Int) {
        binding.currentPhysicalPower.text =
            String.format(getString(R.string.ranking_list_current_physical_power), pyPower)
    }

    private fun resetPower() {
        showPhysicalPower(0)
        startCountDown(0)
    }

    private fun bindListeners() {
        binding.btnBack.setOnClickListener {
            ClickRouter.navigateBack()
        }
        binding.btnForward.setOnClickListener {
            ClickRouter.navigateForward()
        }
        powerModel.addListener(this@BrainPowerFragment, object : PowerCallback {
            override fun onPowerChanged(brainPower: BrainPowerBean) {
                showPhysicalPower(brainPower.cur_strength)
                // countdown must be present in the bean: !! throws if it is null.
                startCountDown(brainPower.countdown!!)
            }

            override fun onStartButtonVisibilityChanged(isVisible: Boolean) {
                if (isVisible) {
                    binding.ibStart.visibility = View.VISIBLE
                } else {
                    binding.ibStart.visibility = View.GONE
                }
            }

        })

    }

    private fun initView() {
        binding.tvTitle.text = resources.getString(R.string.brain_title)
        // Passes the view lifecycle owner, whose lifetime ends when the view is destroyed rather
        // than when the fragment is.
        binding.physicalPowerCountDown.bindLifecycle(this@BrainPowerFragment.viewLifecycleOwner)
        //设置倒计时监听
        binding.physicalPowerCountDown.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onTimerFinish() {
                //倒计时结束
                if (!powerModel.isPowerFull()) {
                    //继续重置倒计时
                    startCountDown(60)
                    //重置倒计时之后，马上刷新体力数据
                    powerModel.requestPower()
                }
            }

            //倒计时实时变化
            override fun onTimerChange(seconds: Int) {
                binding.physicalPowerCountDown.text = TimeFormatUtils.formatCountDown(seconds)
            }
        })
        binding.ibStart.setOnClickListener {
            // activity is checked so the Intent is only built while attached; without enough
            // power, or when detached, the user sees the low-power toast instead.
            if (powerModel.hasEnoughPower() && activity != null) {
                startActivity(Intent(context, EnterPageBrainActivity::class.java))
            } else {
                ToastUtils.show(R.string.answer_challenge_hyposthenia_hint)
            }
        }
    }

    /**
     * Nothing is released here.
     */
    override fun onDestroyBinding() {}
}
