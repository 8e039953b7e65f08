package app.selection2

import androidx.recyclerview.widget.RecyclerView

/**
 * The selection sheet's view model under the name the release build left it (SelectionAdapter, ItemClickHandler,
 * showNotificationWarning take it): the app's [SelectionViewModel2].
 */
typealias FormsAdapter = SelectionViewModel2

/** Redraws the first [count] items (their checked state changed): ItemClickHandler after a pick. */
fun RecyclerView.Adapter<*>.notifyItemsChanged(count: Int) = notifyItemRangeChanged(0, count)
