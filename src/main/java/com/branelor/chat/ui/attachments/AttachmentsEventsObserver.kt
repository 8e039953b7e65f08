package com.branelor.chat.ui.attachments

import androidx.navigation.fragment.findNavController
import events.Event
import kotlinx.coroutines.flow.FlowCollector
import navigation.DirectionEvent

/** MessagesThreadAttachmentsFragment: its view model's navigation events, run on the fragment's navigation controller. */
class AttachmentsEventsObserver(private val fragment: MessagesThreadAttachmentsFragment) : FlowCollector<Event<DirectionEvent>> {
    override suspend fun emit(value: Event<DirectionEvent>) {
        val content = value.getContentIfNotHandled() ?: return
        val direction = content.direction
        if (content is DirectionEvent.NavigationDismiss || direction == null) fragment.findNavController().navigateUp()
        else fragment.findNavController().navigate(direction)
    }
}
