/*
 * Binds paged teacher notes into list rows, showing each note's body, its date and a title built
 * from the teacher and class names, and calls showNoteDetail when a row's card is tapped.
 */
package app.behavior

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.StudentNoteListItemBinding
import callbacks.CarouselClickListener
import pbis.model.Note

internal class NoteListAdapter(val showNoteDetail: (Note) -> Unit) : PagingDataAdapter<Note, TeacherNoteViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Note>() {
            // Items match only when fully equal, so an edited note is treated as a removal plus an
            // insertion rather than an in-place change.
            override fun areItemsTheSame(oldItem: Note, newItem: Note) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Note, newItem: Note) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherNoteViewHolder {
        return TeacherNoteViewHolder(this, StudentNoteListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TeacherNoteViewHolder, position: Int) {
        // Paging gives null for placeholders; such rows are left unbound.
        getItem(position)?.let { note ->
            holder.binding.run {
                cvPbisNote.setOnClickListener { holder.adapter.showNoteDetail(note) }
                tvNote.text = note.body
                tvStudentNoteDate.text = note.date
                // The format string takes the teacher name first and the class names second.
                tvTitle.text = tvTitle.context.getString(R.string.title_notes_teacher_class_names, note.teacherName, note.classNames)
                cvPbisNote.setOnClickListener { holder.adapter.showNoteDetail(note) }
            }
        }
    }
}
