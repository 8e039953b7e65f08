package app.organization.events

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.setSelectedStyle
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import school.School

/**
 * The schools menu's list of schools to switch to (SchoolsMenuBottomSheetDialog): each school's logo and name, the
 * current one highlighted; a tap makes it the current school and closes the menu ([dialog]).
 */
class SchoolsAdapter(
    private val viewModel: SchoolsMenuViewModel,
    private val dialog: BottomSheetDialogFragment,
) : ListAdapter<Any, SchoolsAdapter.SchoolViewHolder>(ItemDiffCallback(0)) {

    class SchoolViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.schools_menu_item, parent, false)
    ) {
        val avatar: ImageView = itemView.findViewById(R.id.ivSchoolAvatar)
        val title: TextView = itemView.findViewById(R.id.itemTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SchoolViewHolder(parent)

    override fun onBindViewHolder(holder: SchoolViewHolder, position: Int) {
        val school = getItem(position) as School
        Glide.with(holder.avatar).load(school.logoUrl).circleCrop().into(holder.avatar)
        holder.avatar.contentDescription = "${school.name} ${holder.itemView.context.getString(R.string.logo)}"
        holder.title.text = school.name
        holder.title.setSelectedStyle(school.id == viewModel.selectedSchoolId.value)
        holder.itemView.setOnClickListener {
            viewModel.selectSchool(school)
            dialog.dismiss()
        }
    }
}
