// Stand-in for androidx.paging.PagingDataAdapter (paging-runtime 3.x, not served by the registry).
// It hands on to paging-common's PagingDataPresenter, which does the paging work; this class only
// tells the RecyclerView which rows changed.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    private val diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineContext = Dispatchers.Main,
    @Suppress("UNUSED_PARAMETER") workerDispatcher: CoroutineContext = Dispatchers.Default,
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(mainDispatcher) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = present(event)
    }

    private var submitGeneration = 0

    /** Presents [pagingData]; suspends while it is the current generation. */
    suspend fun submitData(pagingData: PagingData<T>) {
        submitGeneration++
        presenter.collectFrom(pagingData)
    }

    /** Presents [pagingData] for as long as [lifecycle] lives. */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        val id = ++submitGeneration
        lifecycle.coroutineScope.launch {
            if (submitGeneration == id) presenter.collectFrom(pagingData)
        }
    }

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    protected fun getItem(position: Int): T? = presenter[position]

    fun peek(index: Int): T? = presenter.peek(index)

    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    override fun getItemCount(): Int = presenter.size

    val loadStateFlow: Flow<CombinedLoadStates> get() = presenter.loadStateFlow.filterNotNull()

    val onPagesUpdatedFlow: Flow<Unit> get() = presenter.onPagesUpdatedFlow

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.removeLoadStateListener(listener)

    fun addOnPagesUpdatedListener(listener: () -> Unit) = presenter.addOnPagesUpdatedListener(listener)

    fun removeOnPagesUpdatedListener(listener: () -> Unit) = presenter.removeOnPagesUpdatedListener(listener)

    private fun present(event: PagingDataEvent<T>) {
        when (event) {
            is PagingDataEvent.Refresh -> {
                val old = event.previousList
                val new = event.newList
                when {
                    old.size == 0 && new.size > 0 -> notifyItemRangeInserted(0, new.size)
                    new.size == 0 && old.size > 0 -> notifyItemRangeRemoved(0, old.size)
                    old.size > 0 -> DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                        override fun getOldListSize() = old.size
                        override fun getNewListSize() = new.size
                        override fun areItemsTheSame(o: Int, n: Int): Boolean {
                            val a = itemAt(old, o); val b = itemAt(new, n)
                            return if (a == null || b == null) a == null && b == null && o == n
                            else diffCallback.areItemsTheSame(a, b)
                        }
                        override fun areContentsTheSame(o: Int, n: Int): Boolean {
                            val a = itemAt(old, o); val b = itemAt(new, n)
                            return if (a == null || b == null) a == null && b == null
                            else diffCallback.areContentsTheSame(a, b)
                        }
                    }).dispatchUpdatesTo(this)
                }
            }
            // Loaded items and placeholders after the last item: old region -> new region at startIndex.
            is PagingDataEvent.Append ->
                resizeRegion(event.startIndex, event.oldPlaceholdersAfter, event.inserted.size + event.newPlaceholdersAfter, atEnd = true)
            is PagingDataEvent.DropAppend ->
                resizeRegion(event.startIndex, event.dropCount + event.oldPlaceholdersAfter, event.newPlaceholdersAfter, atEnd = true)
            // Region before the first loaded item, anchored at its end.
            is PagingDataEvent.Prepend ->
                resizeRegion(0, event.oldPlaceholdersBefore, event.inserted.size + event.newPlaceholdersBefore, atEnd = false)
            is PagingDataEvent.DropPrepend ->
                resizeRegion(0, event.dropCount + event.oldPlaceholdersBefore, event.newPlaceholdersBefore, atEnd = false)
            else -> notifyDataSetChanged()
        }
    }

    private fun resizeRegion(start: Int, oldCount: Int, newCount: Int, atEnd: Boolean) {
        val common = minOf(oldCount, newCount)
        if (atEnd) {
            if (common > 0) notifyItemRangeChanged(start, common)
            if (newCount > oldCount) notifyItemRangeInserted(start + common, newCount - oldCount)
            if (oldCount > newCount) notifyItemRangeRemoved(start + common, oldCount - newCount)
        } else {
            if (newCount > oldCount) notifyItemRangeInserted(start, newCount - oldCount)
            if (oldCount > newCount) notifyItemRangeRemoved(start, oldCount - newCount)
            if (common > 0) notifyItemRangeChanged(start + maxOf(newCount - oldCount, 0), common)
        }
    }

    private fun itemAt(list: PlaceholderPaddedList<T>, index: Int): T? {
        val i = index - list.placeholdersBefore
        return if (i in 0 until list.dataCount) list.getItem(i) else null
    }
}
