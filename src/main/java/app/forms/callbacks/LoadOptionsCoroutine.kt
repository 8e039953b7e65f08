/*
 * Emits a PrimaryIndex for the form id to mutableMessage.
 */
package app.forms.callbacks

internal suspend fun FormV2DetailsViewModel.loadOptionsCoroutine(formId: Int) {
    mutableMessage.emit(PrimaryIndex(formId))
}
