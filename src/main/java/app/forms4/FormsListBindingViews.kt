package app.forms4

import androidx.recyclerview.widget.RecyclerView
import formsbinding.FormsListBinding

// The forms list of the pending and complete forms screens under the layouts' names (rv_pending_forms,
// rv_complete_forms) their helpers use.

val FormsListBinding.rvPendingForms: RecyclerView get() = rvForms
val FormsListBinding.rvCompleteForms: RecyclerView get() = rvForms
