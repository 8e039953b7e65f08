// Stands in for Glide's SourceGenerator (package-private in com.bumptech.glide.load.engine) and its
// DataFetcherGenerator.FetcherReadyCallback, whose data-fetcher callbacks R8 merged into
// app.helpers.RemoteDataMapper: the load in progress, the data waiting to be cached, the original cache key,
// the decode helper's caching strategy and the callback that gets the result. Only the members called there.
package app.engine

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.ModelLoader.LoadData

class SourceGenerator(@JvmField val helper: Helper, @JvmField val callback: FetcherReadyCallback) {
    @JvmField @Volatile var loadDataInProgress: LoadData<*>? = null
    @JvmField @Volatile var dataToCache: Any? = null
    @JvmField @Volatile var originalKey: Key? = null

    /** The decode helper's part used here: the request's disk cache strategy. */
    class Helper(@JvmField val cachingStrategy: DiskCacheStrategy)

    interface FetcherReadyCallback {
        /** Runs the job again on Glide's source executor ([reason]: why). */
        fun reschedule(reason: Int)

        fun onDataFetcherReady(sourceKey: Key, data: Any?, fetcher: DataFetcher<*>, dataSource: DataSource, attemptedKey: Key?)

        fun onDataFetcherFailed(attemptedKey: Key?, e: Exception, fetcher: DataFetcher<*>, dataSource: DataSource)
    }
}
