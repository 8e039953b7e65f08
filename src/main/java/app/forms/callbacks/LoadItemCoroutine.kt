/*
 * Emits a FirstItemIndex for the given id to mutableScroll.
 */
package app.forms.callbacks

internal suspend fun FormV2DetailsViewModel.loadItemCoroutine(id: Int) {
    mutableScroll.emit(FirstItemIndex(id))
}
