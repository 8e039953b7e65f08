/*
 * Switches between the results list and the empty-state text after each load-state change, based
 * on whether the adapter holds any items.
 */
package app.athletics2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.ScreenBinding
import com.branelor.media.athletics.ui.AthleticsFragment
import com.google.android.material.textview.MaterialTextView

/**
 * Once loading has finished, shows either the list or the empty-state text.
 */
suspend fun AthleticsEmptyStateUpdater(update : CombinedLoadStates, binding: ScreenBinding, fragment: AthleticsFragment) : Unit {
    when {
        // Only a finished refresh updates the views; while loading or after an error, both views
        // keep their earlier visibility.
        update.refresh is LoadState.NotLoading -> {
            @kotlin.Suppress("UNCHECKED_CAST", "USELESS_CAST") (binding.fourthView as RecyclerView ).visibility = when {
                // 8 hides and 0 shows, so the two views always get opposite visibility.
                fragment.adapter.snapshot().isEmpty() -> 8
                else -> 0
            }
            @kotlin.Suppress("UNCHECKED_CAST", "USELESS_CAST") (binding.listView as MaterialTextView).visibility = when {
                fragment.adapter.snapshot().isEmpty() -> 0
                else -> 8
            }
        }
    }
}
