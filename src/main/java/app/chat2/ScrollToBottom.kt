package app.chat2

import app.serialization.ResultUtils

// A thread screen action without data, handled by MessagesThreadViewModel.onAction.
object ScrollToBottom : ResultUtils()
