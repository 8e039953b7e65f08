package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.branelor.media.forms.ui.FormsFragment
import forms.models.Form

/**
 * Clicks of a generated (v1) form (FeedRenderer case 0). Kind 0: a checkbox dropdown's header, which shows or hides
 * its options ([options], turning [chevron]). Kind 1: the form's submit button, which gathers the answer of each of
 * the builder's inputs (the text typed, the radio button checked, the options ticked as the dropdown header shows
 * them) by field name and hands them with the form to the screen's view model.
 */
class FormClickListener private constructor(
    private val kind: Int,
    private val builder: FormViewBuilder,
    private val fragment: FormsFragment?,
    private val form: Form?,
    private val options: LinearLayout?,
    private val chevron: ImageView?,
) : View.OnClickListener {

    constructor(fragment: FormsFragment, builder: FormViewBuilder, form: Form) :
        this(1, builder, fragment, form, null, null)

    constructor(builder: FormViewBuilder, options: LinearLayout, chevron: ImageView, kind: Int) :
        this(kind, builder, null, null, options, chevron)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val options = options ?: return
                val expand = options.visibility != View.VISIBLE
                options.visibility = if (expand) View.VISIBLE else View.GONE
                chevron?.rotation = if (expand) 180f else 0f
            }

            else -> {
                val answers = LinkedHashMap<String, String>()
                for (input in builder.inputs) {
                    answers[input.name] = when (val answerView = input.view) {
                        is RadioGroup ->
                            answerView.findViewById<RadioButton>(answerView.checkedRadioButtonId)?.text?.toString() ?: ""
                        is TextView -> answerView.text?.toString() ?: ""
                        else -> ""
                    }
                }
                fragment?.viewModel?.submitAnswers(form ?: return, answers)
            }
        }
    }
}
