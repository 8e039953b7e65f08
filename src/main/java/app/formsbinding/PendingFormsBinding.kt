package app.formsbinding

/** The rooms forms lists' binding (pending and complete forms screens) under the name their helpers use. */
typealias PendingFormsBinding = formsbinding.FormsListBinding
