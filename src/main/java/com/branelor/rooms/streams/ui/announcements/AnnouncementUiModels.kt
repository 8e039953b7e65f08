package com.branelor.rooms.streams.ui.announcements

/** What the announcement sheet shows: loading, the announcement's text (HTML), or that it could not be loaded. */
sealed class AnnouncementUiModelState {
    object Loading : AnnouncementUiModelState()
    data class AnnouncementLoaded(val data: String) : AnnouncementUiModelState()
    object Error : AnnouncementUiModelState()
}

/** Whether the announcement's text is ready in the language it is shown in; the sheet says so while it is not. */
enum class TranslationStatus {
    PENDING,
    READY,
    FAILED,
}

/** A touch on the announcement sheet the screen handles: an attachment opens in the file details screen. */
sealed class TouchEvent {
    data class AttachmentClick(val id: String) : TouchEvent()
}
