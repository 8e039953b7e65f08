package app.forms.callbacks

/** The forms v2 details view model under the short name its coroutines and holders use. */
typealias FormV2ViewModel = FormV2DetailsViewModel
