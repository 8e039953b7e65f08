package app.chat.threaddetails

import app.chat.data.ChatRepository
import app.chat.dto.Participant
import com.branelor.chat.ui.models.MessageUI
import app.chat2.ChatMapper
import app.ui.NavigationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model holding the state of a chat thread.
 */
class ChatViewModel(
    val repository: ChatRepository,
    val messageThreadMapper: ChatMapper,
) : NavigationViewModel() {

    /** Currently selected message, if any. */
    val selectedMessageState = MutableStateFlow<MessageUI?>(null)
    /**
     * Read-only view for observers; writes go through selectedMessageState.
     */
    val selectedMessage = selectedMessageState.asStateFlow()

    /** Participants who have seen the selected message. */
    val threadItemsState = MutableStateFlow<List<Participant>>(emptyList())
    val threadItems = threadItemsState.asStateFlow()

    /** Participants the selected message was delivered to. */
    val mediaItemsState = MutableStateFlow<List<Participant>>(emptyList())
    val mediaItems = mediaItemsState.asStateFlow()

    /**
     * Flipped by ToggleFirstFlag; starts false.
     */
    val isMenuOpenState = MutableStateFlow(false)
    val isMenuOpen = isMenuOpenState.asStateFlow()

    /**
     * Flipped by ToggleSecondFlag; starts false.
     */
    val isSearchOpenState = MutableStateFlow(false)
    val isSearchOpen = isSearchOpenState.asStateFlow()
}
