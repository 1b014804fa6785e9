/*
 * Shows the player's current strength from PowerModel while a three-second countdown runs, then
 * opens BrainQuestionActivity and closes itself. The strength text updates each time the model
 * reports a power change to the listener tied to this activity.
 */
package com.candy.chatroom.app.main.brain

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.AppFactory
import app.core.power.PowerCallback
import app.core.power.PowerModel
import app.databinding.EnterPageBrainBinding
import com.candy.chatroom.app.R
import com.candy.chatroom.app.bean.BrainPowerBean
import com.candy.chatroom.app.view.CountDownView

/** Shows the current strength and a short start countdown, then opens the questions. */
class EnterPageBrainActivity : AppCompatActivity() {
    private lateinit var binding: EnterPageBrainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnterPageBrainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val powerModel = AppFactory.instance.createInstance(PowerModel::class.java)
        // The listener is registered before requestPower, so any change reported in reply reaches
        // this text.
        powerModel.addListener(this, object : PowerCallback {
            override fun onPowerChanged(brainPower: BrainPowerBean) {
                binding.physicalPowerDescribe.text =
                    getString(R.string.ranking_list_current_physical_power, brainPower.cur_strength)
            }

            override fun onStartButtonVisibilityChanged(isVisible: Boolean) {}
        })
        powerModel.requestPower()
        binding.startCountDown.run {
            // Binding to the lifecycle stops the countdown on destroy, so a screen closed early
            // never opens the questions.
            bindLifecycle(this@EnterPageBrainActivity)
            setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
                override fun onTimerFinish() {
                    startActivity(Intent(this@EnterPageBrainActivity, BrainQuestionActivity::class.java))
                    // finish removes this screen, so going back from the questions does not return
                    // to the countdown.
                    finish()
                }

                override fun onTimerChange(seconds: Int) {}
            })
            setStartValue(START_SECONDS)
            start()
        }
    }

    companion object {
        const val START_SECONDS = 3
    }
}
