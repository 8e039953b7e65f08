package classinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.classinfo.RemoteOptionModel
import app.ui.loadColoredAvatar
import classinfo.databinding.ClassInfoTeacherItemBinding

/** The teachers of a class on the class-info screen: avatar, name and e-mail. */
class TeachersAdapter(diffCallback: DiffUtil.ItemCallback<RemoteOptionModel>) :
    ListAdapter<RemoteOptionModel, TeachersAdapter.TeacherViewHolder>(diffCallback) {

    class TeacherViewHolder(val binding: ClassInfoTeacherItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TeacherViewHolder(ClassInfoTeacherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TeacherViewHolder, position: Int) {
        val teacher = getItem(position)
        val name = listOf(teacher.firstName, teacher.lastName).filter { it.isNotBlank() }.joinToString(" ")
        with(holder.binding) {
            tvTeacherName.text = name
            tvTeacherEmail.text = teacher.email
            ivTeacherAvatar.contentDescription = name
            ivTeacherAvatar.loadColoredAvatar(teacher.avatarUrl.ifEmpty { null },
                listOf(teacher.firstName, teacher.lastName).mapNotNull { it.firstOrNull()?.uppercase() }.joinToString(""))
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<RemoteOptionModel>() {
            override fun areItemsTheSame(oldItem: RemoteOptionModel, newItem: RemoteOptionModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RemoteOptionModel, newItem: RemoteOptionModel) = oldItem == newItem
        }
    }
}
