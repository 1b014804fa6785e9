/*
 * Lists question strings as tappable rows, keeping its own copy of the list. Every bind first
 * resets a row to its default look, and a tap hands the text, the row's binding and its position
 * to block, so the caller can restyle that row, for example to mark it wrong.
 */
package app.ui.brain

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.databinding.BrainQuestionItemBinding
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BindingViewHolder
import com.candy.chatroom.app.R
import com.candy.chatroom.app.bean.RequestionDayBean

class BrainQuestionAdapter(val block: (String, BrainQuestionItemBinding, Int) -> Unit) :
    BaseRecyclerAdapter<BrainQuestionAdapter.ViewHolder, RequestionDayBean>() {

    private val questions = mutableListOf<String>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(questions[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            BrainQuestionItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            )
        )
    }

    /**
     * Replaces the whole list with a copy of mList and redraws every row; later changes to mList
     * show only after another call.
     */
    fun setQuestions(mList: ArrayList<String>) {
        questions.clear()
        questions.addAll(mList)
        notifyDataSetChanged()
    }



    override fun getItemCount(): Int {
        return questions.size
    }

    inner class ViewHolder(viewBinding: BrainQuestionItemBinding) : BindingViewHolder<BrainQuestionItemBinding>(viewBinding) {

        fun bind(content: String, position: Int) {
            //默认隐藏errorHintIcon
            binding.errorHintIcon.visibility = View.INVISIBLE
            // Colour and background are reset along with the icon because a recycled row may still
            // carry styling that block applied earlier.
            binding.contentText.setTextColor(
                ContextCompat.getColor(
                    binding.contentText.getContext(),
                    R.color.black33
                )
            )
            binding.contentText.setBackgroundResource(R.drawable.bg_white_corner_18)
            binding.contentText.text = content
            //设置点击事件
            binding.root.setOnClickListener {
                block(content, binding, position)
            }
        }
    }

}
