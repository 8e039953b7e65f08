/*
 * Syncs school favourites to a new selection: items whose id matches any entity's entityId form
 * it, then newly added items are favourited and dropped ones unfavourited.
 */
package app.settings

import app.chat.model.NamedValue

suspend fun MainViewModel.localeSelectionSyncCoroutine(entities: List<NamedValue>) {
    // Null lists count as empty, so a null current selection favourites every match.
    val selections = selectedItems.value.orEmpty()
    val items = allItems.value.orEmpty()

    val newSelection = items.filter { item -> entities.any { it.entityId == item.id } }

    // adding to favourite
    newSelection.filter { !selections.contains(it) }.forEach { favourite ->
        setSchoolFavourite.execute(
            schoolId = favourite.id, isFavourite = true
        )
    }

    // removing from favourite
    selections.filter { !newSelection.contains(it) }.forEach { unfavourite ->
        setSchoolFavourite.execute(
            schoolId = unfavourite.id, isFavourite = false
        )
    }
}
