/*
 * Holds a note row binding plus its adapter, through which clicks reach showNoteDetail.
 */
package app.behavior

import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.databinding.StudentNoteListItemBinding

internal class TeacherNoteViewHolder(val adapter: NoteListAdapter, val binding: StudentNoteListItemBinding) : RecyclerView.ViewHolder(binding.root)
