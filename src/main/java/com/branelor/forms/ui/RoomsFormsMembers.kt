package com.branelor.forms.ui

import app.coroutines.resume.FormsRepository
import app.forms4.FormsViewModel
import app.model3.Ward
import com.branelor.forms.ui.models.FormItemUI

// The class forms' lists as the rooms forms screens read them from their view model (app.forms4.RoomsFormsLists).

val FormsViewModel.pendingForms get() = roomsForms.pendingForms
val FormsViewModel.completeForms get() = roomsForms.completeForms
val FormsViewModel.completedForms get() = roomsForms.completeForms

/** The search text of the list shown (null before any). */
val FormsViewModel.searchViewFlowForm get() = roomsForms.searchText

fun FormsViewModel.pendingFormsSearch(query: String) { roomsForms.pendingQuery.value = query; roomsForms.searchText.value = query }
fun FormsViewModel.completeFormsSearch(query: String) { roomsForms.completeQuery.value = query; roomsForms.searchText.value = query }

/** Pulled to refresh: the forms are loaded again. */
fun FormsViewModel.pendingDataState() = roomsForms.reload()
fun FormsViewModel.completedDataState() = roomsForms.reload()

/** The pending (0) or complete (1) tab was chosen; the other list's search is then cleared. */
fun FormsViewModel.setSelectedForms(index: Int) = roomsForms.selectTab(index)
val FormsViewModel.sectionSelected get() = roomsForms.sectionSelected
val FormsViewModel.pendingFormsSortByIndex get() = roomsForms.pendingSelected
val FormsViewModel.completeFormsSortByIndex get() = roomsForms.completeSelected

/** The pending form the user opened. */
val FormsViewModel.navigateTopState get() = roomsForms.navigateTopState
val FormsViewModel.navigateTopStateHasFocus get() = roomsForms.navigateTopState

/** The student whose forms are listed (the current ward), by its user id. */
val FormsViewModel.selectedStudent: Ward? get() = wardFilter
val Ward.id: String get() = userId

val FormsViewModel.formsRepository: FormsRepository get() = formsDataSourceFactory
val FormsRepository.currentSource get() = pagingSource

/** A form is listed once, by its id. */
val FormItemUI.warrantNumber: String get() = id
