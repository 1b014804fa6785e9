/*
 * Robolectric tests of the brain page's strength display. Each opens the main activity on pager
 * page 3, waits for the strength and countdown fetched from the API server, and inspects the bound
 * views. The first follows the countdown through a restart and opens the enter page. The second
 * points the HTTP proxy port at fresh servers with chosen strength values and reloads the page by
 * switching pages. It then checks the low-strength toast and that full strength stops the
 * countdown.
 */
package app.ui.brain

import android.os.Looper
import android.view.View
import app.core.ApiConfig
import app.databinding.FragmentBrainBinding
import androidx.core.widget.doAfterTextChanged
import cm.largeboard.ApiServerRule
import cm.largeboard.main.MainActivity
import com.candy.chatroom.app.main.brain.EnterPageBrainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrainPowerFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { ApiServerRule.start() }

        fun waitFor(cond: () -> Boolean) {
            // Checks the condition up to 101 times, sleeping 50 ms of real time and idling the
            // main looper between misses, then asserts it.
            for (i in 0..100) if (!cond()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
            assertTrue(cond())
        }

        /** Advances the clock in 100 ms steps, at most a minute, until cond holds. */
        fun tickUntil(cond: () -> Boolean) {
            for (i in 0..600) if (!cond()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertTrue(cond())
        }
    }

    private lateinit var activity: MainActivity

    private fun openPage(): FragmentBrainBinding {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.viewBinding.viewPager.currentItem = 3
        // The fragment at page 3 is looked up among all fragments and its binding returned.
        return (activity.supportFragmentManager.fragments.first { it is BrainPowerFragment } as BrainPowerFragment).binding
    }

    /** Starts a stand-in server whose strength is the one given and returns its port. */
    private fun serve(cur: Int, max: Int, countdown: Int): String {
        val data = File.createTempFile("strength", ".json")
        // The data file maps the strength route to table s, which holds the given current, maximum
        // and countdown values.
        data.writeText("""{"routes":{"${ApiConfig.choiceQuestionStrengthPath}":"s"},"raw":[],""" +
            """"tables":{"s":{"cur_strength":$cur,"max_strength":$max,"countdown":$countdown}}}""")
        System.setProperty(ApiServer.DATA_PROPERTY, data.path)
        // The data property is read only while the server starts and is cleared right after; the
        // returned value is its port.
        return ApiServer.start(0).toString().also { System.clearProperty(ApiServer.DATA_PROPERTY) }
    }

    /**
     * Leaving page 3 and coming back makes the page ask for strength again.
     */
    private fun resume() = activity.viewBinding.viewPager.run { currentItem = 2; currentItem = 3 }

    @Test
    fun showsStrengthRestartsCountdownAndOpensEnterPage() {
        val b = openPage()
        waitFor { b.currentPhysicalPower.text.toString() == "当前体力：3" && b.physicalPowerCountDown.text.toString() == "00:45" }
        assertEquals(View.VISIBLE, b.ibStart.visibility)
        val seen = mutableListOf<String>()
        b.physicalPowerCountDown.doAfterTextChanged { seen += it.toString() }
        tickUntil { "01:00" in seen }
        // A later 00:45 after 01:00 shows the countdown was set back once it restarted.
        waitFor { seen.lastIndexOf("00:45") > seen.indexOf("01:00") }
        b.ibStart.performClick()
        assertEquals(EnterPageBrainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun resumeAsksAgainLowStrengthToastsFullStrengthStops() {
        val b = openPage()
        waitFor { b.currentPhysicalPower.text.toString() == "当前体力：3" }
        val port = System.getProperty("http.proxyPort")
        try {
            // Requests now go to the new server through the proxy port.
            System.setProperty("http.proxyPort", serve(0, 5, 0))
            resume()
            waitFor { b.currentPhysicalPower.text.toString() == "当前体力：0" }
            b.ibStart.performClick()
            assertNull(shadowOf(activity).nextStartedActivity)
            // With strength 0 a click starts no activity and only shows a toast.
            assertEquals("体力不足，请等体力恢复后再来", ShadowToast.getTextOfLatestToast())

            System.setProperty("http.proxyPort", serve(5, 5, 2))
            resume()
            waitFor { b.physicalPowerCountDown.text.toString() == "00:02" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // At full strength the countdown ends at 00:00 after three seconds and does not
            // restart.
            assertEquals("00:00", b.physicalPowerCountDown.text.toString())
        } finally {
            // Restores the proxy port saved before the test.
            System.setProperty("http.proxyPort", port)
        }
    }
}
