// Stand-in for androidx.paging.compose.LazyPagingItems and collectAsLazyPagingItems (paging-compose,
// not served by the registry). It hands on to paging-common's PagingDataPresenter and keeps the
// item list in Compose state so that reading it recomposes.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {

    private val mainDispatcher = AndroidUiDispatcher.Main

    var itemSnapshotList: ItemSnapshotList<T> by mutableStateOf(ItemSnapshotList<T>(0, 0, emptyList()))
        private set

    private val presenter: PagingDataPresenter<T> = object : PagingDataPresenter<T>(mainDispatcher) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            itemSnapshotList = snapshot()
        }
    }

    val itemCount: Int get() = itemSnapshotList.size

    operator fun get(index: Int): T? {
        presenter[index]
        return itemSnapshotList[index]
    }

    fun peek(index: Int): T? = itemSnapshotList[index]

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    var loadState: CombinedLoadStates by mutableStateOf(
        presenter.loadStateFlow.value ?: CombinedLoadStates(
            refresh = LoadState.Loading, prepend = LoadState.NotLoading(false), append = LoadState.NotLoading(false),
            source = LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false)),
        )
    )
        internal set // set by the load-state collector (StaffUiEventCollector case 22)

    internal suspend fun collectLoadState() {
        presenter.loadStateFlow.collect { if (it != null) loadState = it }
    }

    internal suspend fun collectPagingData() {
        flow.collectLatest { presenter.collectFrom(it) }
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(
    context: CoroutineContext = EmptyCoroutineContext,
): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) {
        if (context == EmptyCoroutineContext) items.collectPagingData() else withContext(context) { items.collectPagingData() }
    }
    LaunchedEffect(items) {
        if (context == EmptyCoroutineContext) items.collectLoadState() else withContext(context) { items.collectLoadState() }
    }
    return items
}
