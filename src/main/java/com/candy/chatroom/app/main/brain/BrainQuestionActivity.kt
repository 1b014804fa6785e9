/*
 * Runs a timed quiz over the questions loaded by PowerModel, keeping the position, score and an
 * answered flag in fields. showQuestion resets the flag and restarts a 20-second countdown. A
 * right option scores and calls next at once. A wrong option or the end of the timer goes through
 * finishQuestion, which reveals the answer and calls next after 1.5 seconds. next shows the
 * following question or, after the last one, the final score.
 */
package com.candy.chatroom.app.main.brain

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AppFactory
import app.core.power.PowerModel
import app.databinding.BrainQuestionBinding
import app.databinding.BrainQuestionItemBinding
import app.ui.brain.BrainQuestionAdapter
import cm.logic.utils.ToastUtils
import com.candy.chatroom.app.R
import com.candy.chatroom.app.bean.RequestionDayBean
import com.candy.chatroom.app.view.CountDownView

/**
 * Asks the questions one by one, each against its own countdown. A right option scores and moves
 * on; a wrong one (or the time running out) shows the hint and the right answer before moving on.
 */
class BrainQuestionActivity : AppCompatActivity() {
    private lateinit var binding: BrainQuestionBinding
    /**
     * The adapter's third argument is ignored; only the option text and its item binding are used.
     */
    private val adapter = BrainQuestionAdapter { content, item, _ -> onOptionClick(content, item) }
    private var questions: List<RequestionDayBean> = emptyList()
    private var index = 0
    private var score = 0
    /**
     * answered blocks further clicks once a question is settled, so a second tap cannot score
     * twice or call next again.
     */
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrainQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.setText(R.string.brain_title)
        binding.close.setOnClickListener { finish() }
        binding.brainRecycler.layoutManager = LinearLayoutManager(this)
        binding.brainRecycler.adapter = adapter
        binding.answeringCountDown.bindLifecycle(this)
        binding.answeringCountDown.setOnTimerChangeListener(object : CountDownView.OnTimerChangeListener {
            override fun onTimerFinish() {
                finishQuestion()
            }

            override fun onTimerChange(seconds: Int) {}
        })
        AppFactory.instance.createInstance(PowerModel::class.java).requestQuestions { list ->
            if (list.isNullOrEmpty()) {
                ToastUtils.show(R.string.brain_load_failed)
                finish()
            } else {
                questions = list
                binding.progressBar.max = list.size
                showQuestion()
            }
        }
    }

    private fun showQuestion() {
        val question = questions[index]
        answered = false
        // Shown one-based: the first of ten questions reads 1 of 10.
        binding.questionIndexText.text = getString(R.string.brain_question_index, index + 1, questions.size)
        binding.questionTitleText.text = question.title
        binding.coreNumberText.text = getString(R.string.brain_score, score)
        binding.answerText.text = ""
        binding.progressBar.progress = index
        adapter.setQuestions(ArrayList(question.options))
        binding.answeringCountDown.setStartValue(QUESTION_SECONDS)
        binding.answeringCountDown.start()
    }

    private fun onOptionClick(content: String, item: BrainQuestionItemBinding) {
        if (answered) return
        // Options are compared with the answer by exact text.
        if (content == questions[index].answer) {
            score++
            answered = true
            binding.answeringCountDown.stop()
            next()
        } else {
            item.errorHintIcon.visibility = View.VISIBLE
            item.contentText.setTextColor(ContextCompat.getColor(this, R.color.brain_wrong))
            finishQuestion()
        }
    }

    private fun finishQuestion() {
        answered = true
        binding.answeringCountDown.stop()
        binding.answerText.text = getString(R.string.brain_right_answer, questions[index].answer)
        // The isFinishing check keeps the delayed step from updating the screen after the user has
        // closed it.
        binding.root.postDelayed({ if (!isFinishing) next() }, 1500)
    }

    private fun next() {
        // After the last question the index equals questions.size, and the progress bar is filled
        // to its max.
        index++
        if (index < questions.size) {
            showQuestion()
            return
        }
        binding.progressBar.progress = questions.size
        binding.coreNumberText.text = getString(R.string.brain_score, score)
        binding.questionTitleText.text = getString(R.string.brain_finish, score, questions.size)
        binding.answerText.text = ""
        adapter.setQuestions(ArrayList())
    }

    companion object {
        const val QUESTION_SECONDS = 20
    }
}
