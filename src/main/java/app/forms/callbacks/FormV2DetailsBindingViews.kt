package app.forms.callbacks

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.databinding.FormV2DetailsFragmentBinding

// The form_v2_details_fragment views under the names the forms v2 details helpers (QuestionCountBinder,
// FormV2ScrollObserver) read them by: the form's name, the question count and the questions list.

val FormV2DetailsFragmentBinding.statusView: TextView get() = formName
val FormV2DetailsFragmentBinding.badgeView: TextView get() = tvQuestionCount
val FormV2DetailsFragmentBinding.listContainer: RecyclerView get() = rvQuestions
