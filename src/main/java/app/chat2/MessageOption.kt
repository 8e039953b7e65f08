package app.chat2

/**
 * An option picked in a message's options sheet (MessageOptionsBottomSheetDialog); its kinds are the
 * constants of [MessageTypeKind], handed to the thread screen's option callback.
 */
abstract class MessageOption
