package app.core.power

import com.candy.chatroom.app.bean.BrainPowerBean

interface PowerCallback {
    fun onPowerChanged(mBrainPower: BrainPowerBean)

    fun onStartButtonVisibilityChanged(isVisible: Boolean)
}
