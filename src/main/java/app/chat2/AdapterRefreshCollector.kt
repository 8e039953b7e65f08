/*
 * Refreshes the messages list fragment's adapter each time a collected integer passes the a_2.A
 * check.
 */
package app.chat2

import android.support.v4.media.session.a_2
import com.branelor.chat.ui.MessagesListFragment

class AdapterRefreshCollector(private val fragment: MessagesListFragment) :
    suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        if (a_2.A(value)) {
            val adapter = fragment.adapter
            adapter.refresh()
        }
    }
}
