/*
 * Tests CountDownView's ticks, its end callback and its tie to a lifecycle. With a start value of
 * 3, onTimerChange reports 3 at once and then once each second down to 0, and onTimerFinish fires
 * once. A second run is cut short by destroying the bound activity, and a start after that adds
 * nothing.
 */
package com.candy.chatroom.app.view

import android.os.Looper
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountDownViewTest {
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun countsDownEachSecondReportsEndAndStopsWithLifecycle() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val seen = mutableListOf<Int>()
        var ends = 0
        val view = CountDownView(controller.get())
        view.bindLifecycle(controller.get())
        view.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onTimerFinish() { ends++ }
            override fun onTimerChange(seconds: Int) { seen += seconds }
        })
        view.setStartValue(3)
        view.start()
        // At 999 ms no full second has passed, so only the first value, 3, has been reported.
        idleFor(999)
        assertEquals(listOf(3), seen)
        idleFor(5000)
        assertEquals(listOf(3, 2, 1, 0), seen)
        assertEquals(1, ends)
        assertEquals("0", view.text.toString())

        // Restarting begins again from the start value, so after 1000 ms it has reported 3 and 2.
        view.start()
        idleFor(1000)
        controller.destroy()
        idleFor(5000)
        // After the bound lifecycle is destroyed, start reports nothing more, so the list keeps
        // its last two entries and ends stays 1.
        view.start()
        idleFor(5000)
        assertEquals(listOf(3, 2, 1, 0, 3, 2), seen)
        assertEquals(1, ends)
    }
}
