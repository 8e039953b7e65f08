/*
 * Passes an Intent on to the view model's events by emitting it from a suspend extension.
 */
package staff.detail

import android.content.Intent

internal suspend fun StaffDetailViewModel.dispatchIntent(intent: Intent) {
    events.emit(intent)
}
