package pbis.notes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.StudentNotesFragmentBinding

// The student_notes_fragment views (as StudentNotesFragmentBinding.inflateStudentNotes holds them) under the
// layout's names the notes collectors use: the "no notes" text and the notes list.

val StudentNotesFragmentBinding.tvNoNotesAdded: View get() = recyclerView
val StudentNotesFragmentBinding.rvStudentPbisNotes: RecyclerView get() = listHolder as RecyclerView
