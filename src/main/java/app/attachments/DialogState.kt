package app.attachments

/**
 * What the attachments sheet shows after an upload (the view model's events, DialogStateUpdater): a message
 * ([MessageState], MessageStateEmitter) or an error ([ResourceState], ResourceStateEmitter), each a string resource.
 */
interface DialogState

data class MessageState(val messageId: Int) : DialogState

data class ResourceState(val messageId: Int) : DialogState
