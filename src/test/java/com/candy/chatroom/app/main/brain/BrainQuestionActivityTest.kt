/*
 * Robolectric tests of the brain quiz flow. The first test starts the enter page, waits for the
 * stamina text and the countdown from 3, and captures the intent it fires when it finishes. It
 * opens BrainQuestionActivity with that intent, answers one question wrong and one right, lets one
 * question time out, then closes. The second test points http.proxyPort at a port with no listener
 * so the question load fails. ApiServerRule is started once for the class, before any test runs.
 */
package com.candy.chatroom.app.main.brain

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.databinding.BrainQuestionBinding
import app.databinding.BrainQuestionItemBinding
import app.databinding.EnterPageBrainBinding
import app.ui.brain.BrainPowerFragmentTest.Companion.tickUntil
import app.ui.brain.BrainPowerFragmentTest.Companion.waitFor
import cm.largeboard.ApiServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrainQuestionActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { ApiServerRule.start() }
    }

    /**
     * Returns the first child of the android.R.id.content frame, which is the root view set by
     * setContentView and the view the binding classes bind to.
     */
    private fun content(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that time, so
     * delays such as the 1500 ms step pass without real waiting.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun enterPageCountsDownThenQuestionsScoreHintAndTimeOut() {
        val enter = Robolectric.buildActivity(EnterPageBrainActivity::class.java).setup().get()
        val e = EnterPageBrainBinding.bind(content(enter))
        waitFor { e.physicalPowerDescribe.text.toString() == "当前体力：3" }
        assertEquals("3", e.startCountDown.text.toString())
        tickUntil { enter.isFinishing }
        // Reusing the intent the enter page started gives BrainQuestionActivity the same extras it
        // would get in the app.
        val intent = shadowOf(enter).nextStartedActivity

        val a = Robolectric.buildActivity(BrainQuestionActivity::class.java, intent).setup().get()
        val b = BrainQuestionBinding.bind(content(a))
        waitFor { b.questionIndexText.text.toString() == "第1/5题" }
        assertEquals("“三人行，必有我师焉”出自哪部典籍？", b.questionTitleText.text.toString())
        assertEquals("答对：0", b.coreNumberText.text.toString())
        assertEquals(4, b.brainRecycler.adapter!!.itemCount)
        // Binds the recycler's i-th attached child row, not an adapter position.
        fun option(i: Int) = BrainQuestionItemBinding.bind(b.brainRecycler.getChildAt(i))
        // Option 1 is wrong for the first question, so its error icon shows and the correct answer
        // is written out.
        option(1).root.performClick()
        assertEquals(View.VISIBLE, option(1).errorHintIcon.visibility)
        assertEquals("正确答案：《论语》", b.answerText.text.toString())
        // After 1500 ms the quiz has moved to question 2, and the reused row's error icon is
        // hidden again.
        idleFor(1500)
        assertEquals("第2/5题", b.questionIndexText.text.toString())
        assertEquals(View.INVISIBLE, option(1).errorHintIcon.visibility)
        // Option 1 is right for question 2, so the quiz moves to question 3 and the score rises
        // with no delay.
        option(1).root.performClick()
        assertEquals("第3/5题", b.questionIndexText.text.toString())
        assertEquals("答对：1", b.coreNumberText.text.toString())
        // Nothing is picked on question 3, so the answer text appears only when that question
        // times out.
        tickUntil { b.answerText.text.toString() == "正确答案：猕猴桃" }
        b.close.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun failedLoadToastsAndCloses() {
        val port = System.getProperty("http.proxyPort")
        // Binding port 0 takes a free port, and use closes the socket at once, so proxied
        // connections to that port are refused.
        System.setProperty("http.proxyPort", ServerSocket(0).use { it.localPort }.toString())
        try {
            val a = Robolectric.buildActivity(BrainQuestionActivity::class.java).setup().get()
            waitFor { a.isFinishing }
            assertEquals("题目加载失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        } finally {
            System.setProperty("http.proxyPort", port)
        }
    }
}
