package app.form.question

import android.widget.TextView
import com.branelor.chippewahillsmi.databinding.RoomsFormsDetailsFragmentBinding
import com.branelor.core.ui.customviews.ExpandableTextView

// The rooms_forms_details_fragment views under the names FormsDetailsClickListener reads them by: the form's
// expandable description and its see more / see less label.

val RoomsFormsDetailsFragmentBinding.listView: ExpandableTextView get() = tvDescription
val RoomsFormsDetailsFragmentBinding.footerView: TextView get() = tvSeeMore
