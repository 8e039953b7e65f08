package app.forms.callbacks

/** Where a form's submission stands (SubmitFormCoroutine posts it to FormV2DetailsViewModel.mutableDescription). */
data class ClassesUiState(val isLoading: Boolean, val hasError: Boolean)
