package app.behavior

import androidx.recyclerview.widget.RecyclerView
import app.binding.StudentNoteListItemBinding

internal class TeacherNoteViewHolder(val adapter: NoteListAdapter, val binding: StudentNoteListItemBinding) : RecyclerView.ViewHolder(binding.root)
