/*
 * Shows the messages loading view only while the paging refresh load is in progress; append and
 * prepend states are ignored.
 */
package app.chat2

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.ui.screens.ChatThreadBinding

class WlpVisibilityCollector(private val binding: ChatThreadBinding) {
    fun update(state: CombinedLoadStates) {
        binding.wlpMessages.isVisible = state.refresh is LoadState.Loading
    }
}
