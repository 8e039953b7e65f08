package app.attachments.ui

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import lifecycle.LifecycleState
import lifecycle.ViewModelScopes

suspend fun lifecycleStartCollector(fragment: MessagesThreadAttachmentsFragment) {
    ViewModelScopes.repeatOnLifecycle(fragment, LifecycleState.STARTED) {
        pagingDataCollector(fragment)
    }
}
