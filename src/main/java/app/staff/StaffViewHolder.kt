/*
 * Holds a staff row's binding together with the StaffAdapter whose onBindViewHolder hands it to
 * the row's click listener.
 */
package app.staff

import adapters.BaseViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.StudentNotesFragmentBinding

class StaffViewHolder(val adapter: StaffAdapter, val binding: StudentNotesFragmentBinding) :
    BaseViewHolder(binding.root as ConstraintLayout)
