package app.survey.ui

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FeedRenderer
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import form.ui.DateTimeQuestion
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The date picker's confirmation on a forms v2 date (kind 0) or date and time (kind 1) question: the chosen day is
 * kept as the question's date answer ("yyyy-MM-dd", UTC as the picker gives it) and the row is bound again. The
 * [renderer] carries the row's holder (its target) and the question (its arg).
 */
class PickerPositiveListener(
    private val kind: Int,
    private val renderer: FeedRenderer,
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        if (selection == null) return
        val question = renderer.arg as DateTimeQuestion
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        format.timeZone = TimeZone.getTimeZone("UTC")
        question.dateAnswer = format.format(selection)
        val holder = renderer.target as RecyclerView.ViewHolder
        holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
    }
}
