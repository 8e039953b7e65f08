package app.organization.events

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormBinding
import com.google.android.material.checkbox.MaterialCheckBox
import school.School

/**
 * A school's row of the schools menu's subscribe list (SchoolsAdapter2): [binding] is the row
 * (schools_menu_subscribe_item: its check box, avatar and name). A click on the check box (ClickHandler kind 2)
 * hands the school to this holder: the user subscribes to it, or no more, as the box now shows.
 */
class SchoolsMenuViewHolder(
    @JvmField val binding: FormBinding,
    @JvmField val viewModel: SchoolsMenuViewModel,
) : RecyclerView.ViewHolder(binding.root), (Any?) -> Any? {

    override fun invoke(school: Any?): Any? {
        viewModel.setSubscribed(school as School, binding.firstChild.isChecked)
        return Unit
    }
}

// The row's views (FormBinding variant 11, built as (root, check box, name, avatar)), by the names SchoolsAdapter2 reads.
internal val FormBinding.firstChild: MaterialCheckBox get() = primaryView as MaterialCheckBox
internal val FormBinding.secondChild: View get() = secondaryView
internal val FormBinding.thirdChild: View get() = tertiaryView

/** A school the user subscribes to is one of their favourites. */
internal val School.isSubscribed: Boolean get() = isFavourite
