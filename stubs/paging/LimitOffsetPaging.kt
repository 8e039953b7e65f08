// Stand-in for room-paging's limit/offset helpers (androidx.room.paging.util.RoomPagingUtil: INVALID, queryDatabase,
// which the registry doesn't serve): a page of a Room query read with LIMIT/OFFSET, its keys the row offsets.
package paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/** The result a paging source returns once its data has changed under it. */
val INVALID: LoadResult<Any, Any> = LoadResult.Invalid<Any, Any>()

private fun pageOf(params: LoadParams<Int>, itemCount: Int): Pair<Int, Int> {
    val key = params.key ?: 0
    return when (params) {
        is LoadParams.Prepend -> if (key < params.loadSize) 0 to key else (key - params.loadSize) to params.loadSize
        is LoadParams.Append -> key to params.loadSize
        is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) to params.loadSize else key to params.loadSize
    }
}

/** Reads one page of [sourceQuery] (the rows from the page's offset), converted by [convertRows]. */
fun <Value : Any> queryDatabase(
    params: LoadParams<Int>,
    sourceQuery: RoomSQLiteQuery,
    db: RoomDatabase,
    itemCount: Int,
    convertRows: (Cursor) -> List<Value>,
): LoadResult<Int, Value> {
    val total = if (itemCount >= 0) itemCount else countRows(sourceQuery, db)
    val (offset, limit) = pageOf(params, total)
    val query = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT $limit OFFSET $offset", sourceQuery.argCount)
    query.copyArgumentsFrom(sourceQuery)
    val data = db.query(query).use { convertRows(it) }
    query.release()
    val nextPos = offset + data.size
    val nextKey = if (data.isEmpty() || data.size < limit || nextPos >= total) null else nextPos
    val prevKey = if (offset <= 0 || data.isEmpty()) null else offset
    return PagingSource.LoadResult.Page(data, prevKey, nextKey, offset, maxOf(0, total - nextPos))
}

/** The number of rows [sourceQuery] gives. */
fun countRows(sourceQuery: RoomSQLiteQuery, db: RoomDatabase): Int {
    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", sourceQuery.argCount)
    query.copyArgumentsFrom(sourceQuery)
    return try {
        db.query(query).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    } finally {
        query.release()
    }
}
