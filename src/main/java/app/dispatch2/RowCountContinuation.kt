/*
 * Counts the rows of a paging source's query, stores that count on the source, then loads the
 * requested page through paging.queryDatabase with the count and the source's row converter.
 */
package app.dispatch2

import app.chat.dao.MessagesPagingSource
import app.core.AppUtils2
import androidx.paging.PagingSource.LoadParams as PageLoadParams

class RowCountContinuation(
  private val source: MessagesPagingSource,
  private val params: PageLoadParams<Int>,
) : suspend () -> Any {

  override suspend fun invoke(): Any = invokeSuspend()

  suspend fun invokeSuspend(): Any {
    val pagingSource = source
    val query = pagingSource.sourceQuery
    val db = pagingSource.db
    // wraps the source query to count its rows
    val countQuery =
      AppUtils2.acquireQuery(
        query.argCount,
        "SELECT COUNT(*) FROM ( " + query.sql + " )"
      )
    // The count query takes the same argument count and bound values, so the wrapped SQL fills the
    // same placeholders.
    countQuery.copyArgumentsFrom(query)

    val cursor = db.query(countQuery)
    // An empty result counts as 0, and the cursor and acquired query are released even if reading
    // throws.
    val i: Int = try {
      if (cursor.moveToFirst()) cursor.getInt(0) else 0
    } finally {
      cursor.close()
      countQuery.release()
    }
    pagingSource.lastVersion.set(i)
    val rowConverter = pagingSource::convertRows
    return paging.queryDatabase(
      params,
      pagingSource.sourceQuery,
      db,
      i,
      rowConverter as (android.database.Cursor) -> List<Any>,
    )
  }

}
