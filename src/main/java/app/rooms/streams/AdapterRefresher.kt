/*
 * Reloads the fragment's paging adapter only when the class state's value is non-null. A null
 * value leaves the list as it is.
 */
package app.rooms.streams

import com.branelor.rooms.streams.ui.StreamsFragment
import app.chat.model2.ClassesUiState

class AdapterRefresher(
    private val fragment: StreamsFragment
){
    suspend fun refresh(
        clasState: ClassesUiState,
    ) {
        if (clasState.value() != null) {
            fragment.adapter.refresh()
        }
    }
}
