package schema

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.branelor.chat.provider.repository.local.MessagesListDB_Impl

/**
 * Schema of the chat database ([MessagesListDB_Impl], Room's open-helper delegate): threads (`chats`), messages,
 * participants and their links to threads, read receipts and the paging keys of each thread's messages.
 * Column names are the ones the chat DAOs read and write.
 */
class MessagesListSchemaDelegate(private val database: MessagesListDB_Impl) : RoomOpenHelper.Delegate(VERSION) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`chatThreadId` TEXT NOT NULL, `term_id` TEXT NOT NULL, `class_id` TEXT NOT NULL, `channel` TEXT NOT NULL, `title` TEXT NOT NULL, `attachment_count` INTEGER NOT NULL, `last_message_content` TEXT NOT NULL, `last_message_send_at` TEXT NOT NULL, `unread_messages` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, `total_participants` INTEGER NOT NULL, `flagged_message` INTEGER NOT NULL, `flagged` INTEGER NOT NULL, `wards` TEXT NOT NULL, `sent_by` TEXT NOT NULL, `thread_type` TEXT NOT NULL, `last_message_read_at` INTEGER NOT NULL, `show_translate_banner` INTEGER NOT NULL, `flag_status` TEXT NOT NULL, `resolution_type` TEXT NOT NULL, `visibility` TEXT NOT NULL, PRIMARY KEY(`chatThreadId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT NOT NULL, `backendId` TEXT NOT NULL, `chat_thread_id` TEXT NOT NULL, `content` TEXT NOT NULL, `created_at` TEXT NOT NULL, `attachments` TEXT NOT NULL, `status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `flagged` INTEGER NOT NULL, `flag_id` TEXT NOT NULL, `messageType` TEXT NOT NULL, `visibility` TEXT NOT NULL, `translatedContent` TEXT NOT NULL, `translatedLanguage` TEXT NOT NULL, `association_id` TEXT NOT NULL, `title` TEXT NOT NULL, `association_type` TEXT NOT NULL, `flag_details_flag_status` TEXT, `flag_details_message_flag_id` TEXT, `flag_details_resolved_at` TEXT, `flag_details_resolution_type` TEXT, `flag_details_reporter_id` TEXT, `flag_details_reporter_first_name` TEXT, `flag_details_reporter_last_name` TEXT, `flag_details_reporter_friendly_id` TEXT, `flag_details_reporter_user_id` TEXT)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MessageEntity_message_id` ON `MessageEntity` (`message_id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantChatThreadCrossRef` (`userId` TEXT NOT NULL, `chatThreadId` TEXT NOT NULL, PRIMARY KEY(`userId`, `chatThreadId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ParticipantEntity` (`userId` TEXT NOT NULL, `threadId` TEXT NOT NULL, `participantId` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `type` TEXT NOT NULL, `wards` TEXT NOT NULL, `translateMessages` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReadReceiptEntity` (`thread_id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `read_at_timestamp` INTEGER NOT NULL, PRIMARY KEY(`thread_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`thread_id` TEXT NOT NULL, `next_key` TEXT, `previous_key` TEXT, PRIMARY KEY(`thread_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onSchemaCreated(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onSchemaOpened(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        androidx.room.util.dropFtsSyncTriggers(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)

    companion object {
        const val VERSION = 1
        const val IDENTITY_HASH = "4b1b42ed90903885da703af598be638b"
        val TABLES = listOf("chats", "MessageEntity", "ParticipantChatThreadCrossRef", "ParticipantEntity", "ReadReceiptEntity", "remote_keys")
    }
}
