/*
 * Listener for the power model: strength updates and start-button visibility changes.
 */
package app.core.power

import com.candy.chatroom.app.bean.BrainPowerBean

interface PowerCallback {
    fun onPowerChanged(brainPower: BrainPowerBean)

    fun onStartButtonVisibilityChanged(isVisible: Boolean)
}
