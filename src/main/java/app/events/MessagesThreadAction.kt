package app.events

/** An action of the messages thread screen (TranslateMessage: translate a message). */
abstract class MessagesThreadAction
