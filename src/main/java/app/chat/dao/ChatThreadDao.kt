package app.chat.dao

import com.branelor.chat.provider.repository.local.MessagesListDB_Impl

class ChatThreadDao(val database: MessagesListDB_Impl) {
    val deleteAdapter = EntityInsertAdapter(database, 5)
    val clearAdapter = EntityDeleteAdapter(database, 5)
}
