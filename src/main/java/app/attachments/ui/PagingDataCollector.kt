package app.attachments.ui

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import flows.FlowCollectors

suspend fun pagingDataCollector(fragment: MessagesThreadAttachmentsFragment) {
    FlowCollectors.collectLatest(fragment.viewModel.pagingData) {
        adapterSubmitCollector(fragment, it)
    }
}
