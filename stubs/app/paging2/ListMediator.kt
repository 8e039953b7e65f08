// Stands in for androidx.paging.RemoteMediator under the form the release build left it in (app.coroutine2.M_2, whose
// short name here is HintHandler's): load(loadType, state) handed to g(loadType), as app.chat3.CachedValueUseCase overrides it.
package app.paging2

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

@OptIn(ExperimentalPagingApi::class)
abstract class ListMediator : RemoteMediator<Int, Any>() {
    abstract suspend fun g(loadType: LoadType): Any

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Any>): MediatorResult = g(loadType) as MediatorResult
}
