/*
 * Pushes ClassesUiState("Enter Groups", false) into the view model's permissionState, replacing
 * its current value.
 */
package app.ui

import app.chat.model2.ClassesUiState

internal class EnterGroupsCollector(private val notificationsViewModel: NotificationsViewModel) {
    suspend fun emit() {
        notificationsViewModel.permissionState.emit(ClassesUiState("Enter Groups", false))
    }
}
