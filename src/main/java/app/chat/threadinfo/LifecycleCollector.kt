/*
 * Runs attachment collection only while the fragment is at least STARTED; it cancels below that
 * state and restarts on each return.
 */
package app.chat.threadinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment

object LifecycleCollector {

    suspend fun collect(frag: ThreadInfoFragment) {
        frag.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AttachmentsCollector.collect(frag)
        }
    }
}
