package com.branelor.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui.CharCounterWatcher
import app.ui.HaveQuestionClickListener
import com.branelor.chippewahillsmi.databinding.HaveQuestionViewBinding

/**
 * "Have a question?" box under an assignment: a header that opens a short form where the user
 * types a question (at most 500 characters) for the teacher and sends it.
 */
class HaveQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    @JvmField
    val binding: HaveQuestionViewBinding =
        HaveQuestionViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var onSendMessage: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.llQuestionForm.isVisible = false
        binding.tvHaveQuestion.setOnClickListener(HaveQuestionClickListener(this, 0))
        binding.sendButton.setOnClickListener(HaveQuestionClickListener(this, 2))
        binding.etQuestion.addTextChangedListener(CharCounterWatcher(this))
    }

    /** Called with the typed question when the user presses send. */
    fun setOnSendMessageClickListener(listener: (String) -> Unit) {
        onSendMessage = listener
    }

    /** Clears the typed question and closes the form (after the question was sent or failed). */
    fun reset() {
        binding.etQuestion.setText("")
        binding.llQuestionForm.isVisible = false
    }

    fun toggleQuestionForm() {
        binding.llQuestionForm.isVisible = !binding.llQuestionForm.isVisible
    }

    companion object {
        @JvmStatic
        fun sendQuestion(view: HaveQuestionView) {
            val text = view.binding.etQuestion.text?.toString().orEmpty().trim()
            if (text.isEmpty()) return
            view.onSendMessage?.invoke(text)
            view.binding.etQuestion.setText("")
            view.binding.llQuestionForm.isVisible = false
        }
    }
}
