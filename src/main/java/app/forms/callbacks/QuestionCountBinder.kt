/*
 * Submits a question list to the form adapter and fills the header. The status view shows the
 * form's name, or empty text when there is no form. The badge shows a pluralised count of the
 * visible questions.
 */
package app.forms.callbacks

import android.text.SpannableStringBuilder
import android.view.View
import com.branelor.chippewahillsmi.R
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.chippewahillsmi.databinding.FormV2DetailsFragmentBinding as ListScreenBinding
import form.ui.QuestionItem

class QuestionCountBinder(
    private val fragment: FormV2DetailsFragment,
    private val view: View,
    private val binding: ListScreenBinding
) {

    fun bind(list: List<QuestionItem>) {
        val adapter = fragment.individualFormAdapter
        adapter.submitList(list)

        val spannableBuilder = SpannableStringBuilder()
        // Hidden questions are left out, so five questions with two hidden give 3 for the plural
        // lookup.
        val questionCount = list.count { !it.hidden }
        val resources = view.resources
        spannableBuilder.append(
            resources?.getQuantityString(
                R.plurals.questions,
                questionCount,
                questionCount.toString()
            )
        )

        // Both header views are made visible on every bind, even for an empty list.
        binding.statusView.run {
            visibility = View.VISIBLE
            text = fragment.viewModel.form?.name ?: ""
        }

        binding.badgeView.run {
            visibility = View.VISIBLE
            text = spannableBuilder.toString()
        }
    }
}
