/*
 * Shows School rows in a RecyclerView, each with an avatar image, a name and a subscription
 * checkbox, and diffs them with the School kind of ItemDiffCallback. onCreateViewHolder inflates
 * the item layout, finds the three child views and wraps them in a holder that also keeps the view
 * model. onBindViewHolder then fills those views from the item at the given position. The view
 * model's selected school id decides which title gets the selected style.
 */
package app.organization.events

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormBinding
import app.callbacks.SelectionChangeListener
import app.ui.listeners.ClickHandler
import app.ui.setSelectedStyle
import school.School
import com.branelor.chippewahillsmi.R
import com.google.android.material.checkbox.MaterialCheckBox
import inflation.ViewInflater
import app.utils.StringUtils as NumberUtils

class SchoolsAdapter2(
    val viewModel: SchoolsMenuViewModel
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val schoolHolder = holder as SchoolsMenuViewHolder
        // Items are held as Any, so a non-School item at this position throws ClassCastException.
        val school = getItem(position) as School
        val binding = schoolHolder.binding

        val avatar = binding.secondChild as ImageView
        ((com.bumptech.glide.b_2.d(avatar.context).o(school.logoUrl)
            .y(Fd.h_2(), true) as com.bumptech.glide.i_2)
            .x(vd.i_2::class.java, vd.j_2(Fd.h_2()), false) as com.bumptech.glide.i_2)
            .F(avatar)

        val logo = (binding.root as ConstraintLayout).context.getString(R.string.logo)
        val name = school.name
        // listOfNotNull drops a null name, leaving only the logo string. For example, the name
        // North High gives that name, a space, then the logo string.
        avatar.contentDescription = listOfNotNull(name, logo).joinToString(" ")

        val title = binding.thirdChild as TextView
        title.text = name
        // A missing selected id passes through orZero before it is compared with school.id.
        val selectedId = NumberUtils.orZero(
            schoolHolder.viewModel.selectedSchoolId.value
        )
        title.setSelectedStyle(school.id == selectedId)

        val checkbox = binding.firstChild as MaterialCheckBox
        checkbox.setOnCheckedChangeListener(SelectionChangeListener(1, schoolHolder, school))
        checkbox.setOnClickListener(ClickHandler(2, schoolHolder, school))
        // isChecked is set after the listeners are attached, so a changed state fires the change
        // listener during binding, not only when the user taps.
        checkbox.isChecked = school.isSubscribed
        checkbox.contentDescription = name
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val inflated = ViewInflater.inflate(
            parent,
            R.layout.schools_menu_subscribe_item,
            parent,
            false
        )


        // Each required child is looked up in turn, and the first one missing throws
        // NullPointerException with that view's resource name.
        val checkbox = com.bumptech.glide.c_2.t(R.id.checkbox_school, inflated) as MaterialCheckBox?
        if (checkbox != null) {
            val textView = com.bumptech.glide.c_2.t(R.id.itemTitle, inflated) as TextView?
            if (textView != null) {
                val image = com.bumptech.glide.c_2.t(R.id.ivSchoolAvatar, inflated) as ImageView?
                if (image != null) {
                    return SchoolsMenuViewHolder(
                        FormBinding(inflated as ConstraintLayout, checkbox, textView, image, 11),
                        this.viewModel
                    )
                } else {
                    val res = "Missing required view with ID: "
                    val id: String =
                        inflated.resources.getResourceName(R.id.ivSchoolAvatar)
                    throw NullPointerException(res + id)
                }
            } else {
                val res = "Missing required view with ID: "
                val id: String =
                    inflated.resources.getResourceName(R.id.itemTitle)
                throw NullPointerException(res + id)
            }
        } else {
            val res = "Missing required view with ID: "
            val id: String =
                inflated.resources.getResourceName(R.id.checkbox_school)
            throw NullPointerException(res + id)
        }
    }

    companion object {
        /**
         * Kind 0 makes this shared callback compare School ids and School equality.
         */
        val diffCallback: ItemDiffCallback = ItemDiffCallback(0)
    }
}
