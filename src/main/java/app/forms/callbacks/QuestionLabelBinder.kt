/*
 * Builds a question's label as the question text followed by a suffix chosen by whether the
 * question is required. Only that suffix is styled before the label is set on the TextView.
 */
package app.forms.callbacks

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import com.branelor.chippewahillsmi.R
import form.ui.QuestionItem

object QuestionLabelBinder {

    @JvmStatic
    fun bindQuestionLabel(

        view: TextView,

        item: QuestionItem,

    ) {

        val questionText = item.label

        // Optional questions get the optional label in the Body2 text appearance. The span runs
        // from where indexOf first finds that label to the end of the string.
        val textBuilder = if (!item.isRequired) {

            val optionalLabel = view.context.getString(R.string.question_optional_label)

            val fullLabel = "$questionText$optionalLabel"

            SpannableString(
                fullLabel
            ).apply {

                setSpan(

                    TextAppearanceSpan(
                        view.context, R.style.TextAppearance_Branelor_Body2
                    ),

                    fullLabel.indexOf(
                        optionalLabel
                    ),

                    fullLabel.length,

                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,

                    )

            }

        } else {

            val requiredLabel = view.context.getString(R.string.question_required_label)

            val fullLabel = "$questionText$requiredLabel"

            SpannableString(
                fullLabel
            ).apply {

                // Only the last character turns red, whatever the required label's length; for a
                // five-character result the span is 4 to 5.
                setSpan(
                    ForegroundColorSpan(
                        Color.RED
                    ),

                    fullLabel.length - 1,
                    fullLabel.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

            }

        }

        // SPANNABLE keeps the spans on the stored text.
        view.setText(textBuilder, TextView.BufferType.SPANNABLE)

    }

}
