/*
 * Runs a prepared read query on the DAO's database and maps the cursor into message or chat-thread
 * view objects, with variant choosing the shape. Each branch reads the cursor in two passes. The
 * first pass collects creator ids, thread ids or both as map keys; the cursor is then rewound, the
 * DAO's fill methods populate those maps, and the second pass builds entities and attaches the
 * matching map values. Variant 0 returns one MessageAndParticipant for the first row, variant 1
 * returns a list with one per row, and any other value returns one ParticipantByChatThread.
 */
package app.chat.dao;

import android.database.Cursor;

import app.chat.data2.ChatEntity;
import app.chat.entity.AssociationEntity;
import app.chat.entity.FlagDetailsEntity;
import app.chat.entity.MessageAndParticipant;
import app.chat.entity.MessageEntity;
import app.chat.entity.ParticipantByChatThread;
import app.chat.entity.ParticipantEntity;
import app.chat.entity.ReporterEntity;

import E3.E_2;
import E3.x_2;

import di.b_2;

import e4.r_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageQueryTask implements Callable {
    // 0: single message, 1: message list, otherwise: single chat thread with participants.
    public final int variant;

    /**
     * Only stores the DAO, the prepared statement and the variant; no query runs until call().
     */
    public MessageQueryTask(ChatDao chatDao, E_2 statement, int variant) {
        this.variant = variant;
        this.chatDao = chatDao;
        this.statement = statement;
    }

    /**
     * The same object is handed to r_2.G in every branch. Variants 0 and default call its o() in
     * their finally blocks, while variant 1 leaves that call to finalize.
     */
    public final E_2 statement;
    /**
     * Supplies the database, the fill methods, and the writeLock and readLock parsers used for the
     * attachments and wards columns.
     */
    public final ChatDao chatDao;

    @Override
    public final Object call() {
        // Declared outside the switch because variant 1 leaves the switch with break and is
        // returned at the end, while the other branches return from inside.
        ArrayList arrayList;
        switch (this.variant) {
            case 0: {
                ChatDao chatDao = this.chatDao;
                x_2 roomDatabase = chatDao.database;
                // c() is paired with k() in the outer finally and with p() just before the return,
                // so p() is reached only when mapping finished without an exception.
                roomDatabase.c();
                try {
                    Cursor query = r_2.G(roomDatabase, this.statement, true);
                    try {
                        // Each result column is looked up once by name before the loops. The
                        // returned ints are what every later isNull, getString and getInt call
                        // passes. The flag and reporter columns are looked up with a flag_details_
                        // prefix.
                        int idIndex = b_2.m(query, "id");
                        int messageIdIndex = b_2.m(query, "message_id");
                        int backendIdIndex = b_2.m(query, "backendId");
                        int chatThreadIdIndex = b_2.m(query, "chat_thread_id");
                        int contentIndex = b_2.m(query, "content");
                        int createdAtIndex = b_2.m(query, "created_at");
                        int attachmentsIndex = b_2.m(query, "attachments");
                        int statusIndex = b_2.m(query, "status");
                        int createdByIndex = b_2.m(query, "created_by");
                        int flaggedIndex = b_2.m(query, "flagged");
                        int flagIdIndex = b_2.m(query, "flag_id");
                        int messageTypeIndex = b_2.m(query, "messageType");
                        int visibilityIndex = b_2.m(query, "visibility");
                        int translatedContentIndex = b_2.m(query, "translatedContent");
                        int translatedLanguageIndex = b_2.m(query, "translatedLanguage");
                        int associationIdIndex = b_2.m(query, "association_id");
                        int titleIndex = b_2.m(query, "title");
                        int associationTypeIndex = b_2.m(query, "association_type");
                        int flagStatusIndex = b_2.m(query, "flag_details_flag_status");
                        int messageFlagIdIndex = b_2.m(query, "flag_details_message_flag_id");
                        int resolvedAtIndex = b_2.m(query, "flag_details_resolved_at");
                        int resolutionTypeIndex = b_2.m(query, "flag_details_resolution_type");
                        int reporterIdIndex = b_2.m(query, "flag_details_reporter_id");
                        int reporterFirstNameIndex = b_2.m(query, "flag_details_reporter_first_name");
                        int reporterLastNameIndex = b_2.m(query, "flag_details_reporter_last_name");
                        int reporterFriendlyIdIndex = b_2.m(query, "flag_details_reporter_friendly_id");
                        int reporterUserIdIndex = b_2.m(query, "flag_details_reporter_user_id");
                        // Both maps start with keys only. participants maps each creator id to
                        // null, and readReceipts maps each thread id to an empty list; the DAO
                        // fill calls below are then given these maps.
                        HashMap participants = new HashMap();
                        HashMap readReceipts = new HashMap();
                        // The first pass reads only created_by and chat_thread_id from every row.
                        // A repeated creator id just overwrites its null, and the containsKey
                        // check keeps one list per thread id however many rows share it.
                        while (query.moveToNext()) {
                            String creatorId = query.isNull(createdByIndex) ? null : query.getString(createdByIndex);
                            if (creatorId != null) {
                                participants.put(creatorId, null);
                            }
                            String threadId = query.isNull(chatThreadIdIndex) ? null : query.getString(chatThreadIdIndex);
                            if (threadId != null && !readReceipts.containsKey(threadId)) {
                                readReceipts.put(threadId, new ArrayList());
                            }
                        }
                        // Rewinds the cursor, which the first pass left after its last row.
                        query.moveToPosition(-1);
                        // Each fill runs once for the whole result, after all keys are known,
                        // rather than once per row. A creator id the call leaves mapped to null
                        // yields a null participant below.
                        chatDao.fillParticipantsByUserId(participants);
                        chatDao.fillReadReceiptsByThreadId(readReceipts);
                        MessageAndParticipant messageAndParticipant = null;
                        // Only the first row is mapped, although the key maps were built from
                        // every row. An empty cursor leaves messageAndParticipant null, and that
                        // null is what call() returns.
                        if (query.moveToFirst()) {
                            MessageEntity messageEntity = null;
                            // A MessageEntity is built only if at least one resolved column is
                            // non-null. When every one of them is null, messageEntity stays null,
                            // but a MessageAndParticipant is still created around it.
                            if (!query.isNull(idIndex) || !query.isNull(messageIdIndex) || !query.isNull(backendIdIndex) || !query.isNull(chatThreadIdIndex) || !query.isNull(contentIndex) || !query.isNull(createdAtIndex) || !query.isNull(attachmentsIndex) || !query.isNull(statusIndex) || !query.isNull(createdByIndex) || !query.isNull(flaggedIndex) || !query.isNull(flagIdIndex) || !query.isNull(messageTypeIndex) || !query.isNull(visibilityIndex) || !query.isNull(translatedContentIndex) || !query.isNull(translatedLanguageIndex) || !query.isNull(associationIdIndex) || !query.isNull(titleIndex) || !query.isNull(associationTypeIndex) || !query.isNull(flagStatusIndex) || !query.isNull(messageFlagIdIndex) || !query.isNull(resolvedAtIndex) || !query.isNull(resolutionTypeIndex) || !query.isNull(reporterIdIndex) || !query.isNull(reporterFirstNameIndex) || !query.isNull(reporterLastNameIndex) || !query.isNull(reporterFriendlyIdIndex) || !query.isNull(reporterUserIdIndex)) {
                                long id = query.getLong(idIndex);
                                String messageId = query.getString(messageIdIndex);
                                String backendId = query.getString(backendIdIndex);
                                String chatThreadId = query.getString(chatThreadIdIndex);
                                String content = query.getString(contentIndex);
                                String createdAt = query.getString(createdAtIndex);
                                String attachmentsJson = query.getString(attachmentsIndex);
                                // The raw attachments column text goes through the DAO's writeLock
                                // parser to become the attachment list.
                                List attachments = chatDao.writeLock.parseAttachments(attachmentsJson);
                                int status = query.getInt(statusIndex);
                                String createdBy = query.getString(createdByIndex);
                                // The value is stored as an integer, so 0 gives false and any
                                // other value, such as 1 or 2, gives true.
                                boolean flagged = query.getInt(flaggedIndex) != 0;
                                String flagId = query.getString(flagIdIndex);
                                String messageType = query.getString(messageTypeIndex);
                                String visibility = query.getString(visibilityIndex);
                                String translatedContent = query.getString(translatedContentIndex);
                                String translatedLanguage = query.getString(translatedLanguageIndex);
                                String associationId = query.getString(associationIdIndex);
                                String title = query.getString(titleIndex);
                                String associationType = query.getString(associationTypeIndex);
                                // AssociationEntity is always built from its three columns, with
                                // no all-null check, unlike the flag details below.
                                AssociationEntity associationEntity = new AssociationEntity(associationId, title, associationType);
                                // Flag details collapse to null only when all nine flag_details_
                                // columns are null; otherwise each field is null-checked on its
                                // own. The nested ReporterEntity follows the same rule for its
                                // five reporter columns. Example: a row with only
                                // flag_details_flag_status set gives a FlagDetailsEntity carrying
                                // that status, three null fields and a null reporter.
                                messageEntity = new MessageEntity(id, messageId, backendId, chatThreadId, content, createdAt, attachments, associationEntity, status, createdBy, flagged, flagId, (query.isNull(flagStatusIndex) && query.isNull(messageFlagIdIndex) && query.isNull(resolvedAtIndex) && query.isNull(resolutionTypeIndex) && query.isNull(reporterIdIndex) && query.isNull(reporterFirstNameIndex) && query.isNull(reporterLastNameIndex) && query.isNull(reporterFriendlyIdIndex) && query.isNull(reporterUserIdIndex)) ? null : new FlagDetailsEntity(query.isNull(flagStatusIndex) ? null : query.getString(flagStatusIndex), query.isNull(messageFlagIdIndex) ? null : query.getString(messageFlagIdIndex), query.isNull(resolvedAtIndex) ? null : query.getString(resolvedAtIndex), query.isNull(resolutionTypeIndex) ? null : query.getString(resolutionTypeIndex), (query.isNull(reporterIdIndex) && query.isNull(reporterFirstNameIndex) && query.isNull(reporterLastNameIndex) && query.isNull(reporterFriendlyIdIndex) && query.isNull(reporterUserIdIndex)) ? null : new ReporterEntity(query.isNull(reporterIdIndex) ? null : query.getString(reporterIdIndex), query.isNull(reporterFirstNameIndex) ? null : query.getString(reporterFirstNameIndex), query.isNull(reporterLastNameIndex) ? null : query.getString(reporterLastNameIndex), query.isNull(reporterFriendlyIdIndex) ? null : query.getString(reporterFriendlyIdIndex), query.isNull(reporterUserIdIndex) ? null : query.getString(reporterUserIdIndex))), messageType, visibility, translatedContent, translatedLanguage);
                            }
                            String creatorId = query.isNull(createdByIndex) ? null : query.getString(createdByIndex);
                            // The participant is looked up by creator id in the filled map, and a
                            // null creator gives a null participant. Read receipts come from the
                            // filled map by thread id, and a null thread id gives a new empty list
                            // rather than null.
                            messageAndParticipant = new MessageAndParticipant(messageEntity, creatorId != null ? (ParticipantEntity) participants.get(creatorId) : null, (query.isNull(chatThreadIdIndex) ? null : query.getString(chatThreadIdIndex)) != null ? (ArrayList) readReceipts.get(query.getString(chatThreadIdIndex)) : new ArrayList());
                        }
                        // Reached only after mapping succeeds. If anything above throws, control
                        // goes straight to the finally blocks.
                        roomDatabase.p();
                        return messageAndParticipant;
                    } finally {
                        // The cursor is closed first and then statement.o() is called, whether
                        // mapping succeeded or threw.
                        query.close();
                        this.statement.o();
                    }
                } finally {
                    // k() runs last, after the cursor is closed, on both the success and the
                    // failure path.
                    roomDatabase.k();
                }
            }
            // Uses the same column set, key collection and fill calls as variant 0, but every row
            // becomes an element of the returned list.
            case 1: {
                ChatDao chatDao = this.chatDao;
                x_2 roomDatabase = chatDao.database;
                roomDatabase.c();
                try {
                    Cursor query = r_2.G(roomDatabase, this.statement, true);
                    try {
                        int idIndex = b_2.m(query, "id");
                        int messageIdIndex = b_2.m(query, "message_id");
                        int backendIdIndex = b_2.m(query, "backendId");
                        int chatThreadIdIndex = b_2.m(query, "chat_thread_id");
                        int contentIndex = b_2.m(query, "content");
                        int createdAtIndex = b_2.m(query, "created_at");
                        int attachmentsIndex = b_2.m(query, "attachments");
                        int statusIndex = b_2.m(query, "status");
                        int createdByIndex = b_2.m(query, "created_by");
                        int flaggedIndex = b_2.m(query, "flagged");
                        int flagIdIndex = b_2.m(query, "flag_id");
                        int messageTypeIndex = b_2.m(query, "messageType");
                        int visibilityIndex = b_2.m(query, "visibility");
                        int translatedContentIndex = b_2.m(query, "translatedContent");
                        int translatedLanguageIndex = b_2.m(query, "translatedLanguage");
                        int associationIdIndex = b_2.m(query, "association_id");
                        int titleIndex = b_2.m(query, "title");
                        int associationTypeIndex = b_2.m(query, "association_type");
                        int flagStatusIndex = b_2.m(query, "flag_details_flag_status");
                        int messageFlagIdIndex = b_2.m(query, "flag_details_message_flag_id");
                        int resolvedAtIndex = b_2.m(query, "flag_details_resolved_at");
                        int resolutionTypeIndex = b_2.m(query, "flag_details_resolution_type");
                        int reporterIdIndex = b_2.m(query, "flag_details_reporter_id");
                        int reporterFirstNameIndex = b_2.m(query, "flag_details_reporter_first_name");
                        int reporterLastNameIndex = b_2.m(query, "flag_details_reporter_last_name");
                        int reporterFriendlyIdIndex = b_2.m(query, "flag_details_reporter_friendly_id");
                        int reporterUserIdIndex = b_2.m(query, "flag_details_reporter_user_id");
                        HashMap participants = new HashMap();
                        HashMap readReceipts = new HashMap();
                        while (query.moveToNext()) {
                            String creatorId = query.isNull(createdByIndex) ? null : query.getString(createdByIndex);
                            if (creatorId != null) {
                                participants.put(creatorId, null);
                            }
                            String threadId = query.isNull(chatThreadIdIndex) ? null : query.getString(chatThreadIdIndex);
                            if (threadId != null && !readReceipts.containsKey(threadId)) {
                                readReceipts.put(threadId, new ArrayList());
                            }
                        }
                        query.moveToPosition(-1);
                        chatDao.fillParticipantsByUserId(participants);
                        chatDao.fillReadReceiptsByThreadId(readReceipts);
                        // Presized to the row count. The list holds one MessageAndParticipant per
                        // row in cursor order, and an empty cursor gives an empty list, not null.
                        arrayList = new ArrayList(query.getCount());
                        // Relies on the rewind above. Without moveToPosition(-1) the cursor would
                        // already be past its last row, and this loop would add nothing.
                        while (query.moveToNext()) {
                            MessageEntity messageEntity = null;
                            // Follows the same all-null rule for the message, and the same nested
                            // rules for flag details and reporter, as the single-message branch.
                            if (!query.isNull(idIndex) || !query.isNull(messageIdIndex) || !query.isNull(backendIdIndex) || !query.isNull(chatThreadIdIndex) || !query.isNull(contentIndex) || !query.isNull(createdAtIndex) || !query.isNull(attachmentsIndex) || !query.isNull(statusIndex) || !query.isNull(createdByIndex) || !query.isNull(flaggedIndex) || !query.isNull(flagIdIndex) || !query.isNull(messageTypeIndex) || !query.isNull(visibilityIndex) || !query.isNull(translatedContentIndex) || !query.isNull(translatedLanguageIndex) || !query.isNull(associationIdIndex) || !query.isNull(titleIndex) || !query.isNull(associationTypeIndex) || !query.isNull(flagStatusIndex) || !query.isNull(messageFlagIdIndex) || !query.isNull(resolvedAtIndex) || !query.isNull(resolutionTypeIndex) || !query.isNull(reporterIdIndex) || !query.isNull(reporterFirstNameIndex) || !query.isNull(reporterLastNameIndex) || !query.isNull(reporterFriendlyIdIndex) || !query.isNull(reporterUserIdIndex)) {
                                long id = query.getLong(idIndex);
                                String messageId = query.getString(messageIdIndex);
                                String backendId = query.getString(backendIdIndex);
                                String chatThreadId = query.getString(chatThreadIdIndex);
                                String content = query.getString(contentIndex);
                                String createdAt = query.getString(createdAtIndex);
                                String attachmentsJson = query.getString(attachmentsIndex);
                                List attachments = chatDao.writeLock.parseAttachments(attachmentsJson);
                                int status = query.getInt(statusIndex);
                                String createdBy = query.getString(createdByIndex);
                                boolean flagged = query.getInt(flaggedIndex) != 0;
                                String flagId = query.getString(flagIdIndex);
                                String messageType = query.getString(messageTypeIndex);
                                String visibility = query.getString(visibilityIndex);
                                String translatedContent = query.getString(translatedContentIndex);
                                String translatedLanguage = query.getString(translatedLanguageIndex);
                                String associationId = query.getString(associationIdIndex);
                                String title = query.getString(titleIndex);
                                String associationType = query.getString(associationTypeIndex);
                                AssociationEntity associationEntity = new AssociationEntity(associationId, title, associationType);
                                messageEntity = new MessageEntity(id, messageId, backendId, chatThreadId, content, createdAt, attachments, associationEntity, status, createdBy, flagged, flagId, (query.isNull(flagStatusIndex) && query.isNull(messageFlagIdIndex) && query.isNull(resolvedAtIndex) && query.isNull(resolutionTypeIndex) && query.isNull(reporterIdIndex) && query.isNull(reporterFirstNameIndex) && query.isNull(reporterLastNameIndex) && query.isNull(reporterFriendlyIdIndex) && query.isNull(reporterUserIdIndex)) ? null : new FlagDetailsEntity(query.isNull(flagStatusIndex) ? null : query.getString(flagStatusIndex), query.isNull(messageFlagIdIndex) ? null : query.getString(messageFlagIdIndex), query.isNull(resolvedAtIndex) ? null : query.getString(resolvedAtIndex), query.isNull(resolutionTypeIndex) ? null : query.getString(resolutionTypeIndex), (query.isNull(reporterIdIndex) && query.isNull(reporterFirstNameIndex) && query.isNull(reporterLastNameIndex) && query.isNull(reporterFriendlyIdIndex) && query.isNull(reporterUserIdIndex)) ? null : new ReporterEntity(query.isNull(reporterIdIndex) ? null : query.getString(reporterIdIndex), query.isNull(reporterFirstNameIndex) ? null : query.getString(reporterFirstNameIndex), query.isNull(reporterLastNameIndex) ? null : query.getString(reporterLastNameIndex), query.isNull(reporterFriendlyIdIndex) ? null : query.getString(reporterFriendlyIdIndex), query.isNull(reporterUserIdIndex) ? null : query.getString(reporterUserIdIndex))), messageType, visibility, translatedContent, translatedLanguage);
                            }
                            String creatorId = query.isNull(createdByIndex) ? null : query.getString(createdByIndex);
                            // Rows with the same creator or thread share the same participant
                            // object and the same read-receipt list instance taken from the maps.
                            arrayList.add(new MessageAndParticipant(messageEntity, creatorId != null ? (ParticipantEntity) participants.get(creatorId) : null, (query.isNull(chatThreadIdIndex) ? null : query.getString(chatThreadIdIndex)) != null ? (ArrayList) readReceipts.get(query.getString(chatThreadIdIndex)) : new ArrayList()));
                        }
                        roomDatabase.p();
                    } finally {
                        query.close();
                    }
                } finally {
                    roomDatabase.k();
                }
                // Uses break rather than return, so the list reaches the caller through the return
                // after the switch.
                break;
            }
            // Any variant other than 0 or 1 reads one chat-thread row and its participants, using
            // a different column set from the message branches.
            default: {
                ChatDao chatDao = this.chatDao;
                x_2 roomDatabase = chatDao.database;
                roomDatabase.c();
                try {
                    Cursor query = r_2.G(roomDatabase, this.statement, true);
                    try {
                        int chatThreadIdIndex = b_2.m(query, "chatThreadId");
                        int termIdIndex = b_2.m(query, "term_id");
                        int classIdIndex = b_2.m(query, "class_id");
                        int channelIndex = b_2.m(query, "channel");
                        int titleIndex = b_2.m(query, "title");
                        int attachmentCountIndex = b_2.m(query, "attachment_count");
                        int lastMessageContentIndex = b_2.m(query, "last_message_content");
                        int lastMessageSendAtIndex = b_2.m(query, "last_message_send_at");
                        int unreadMessagesIndex = b_2.m(query, "unread_messages");
                        int unreadMessagesCountIndex = b_2.m(query, "unread_messages_count");
                        int totalParticipantsIndex = b_2.m(query, "total_participants");
                        int flaggedMessageIndex = b_2.m(query, "flagged_message");
                        int flaggedIndex = b_2.m(query, "flagged");
                        int wardsIndex = b_2.m(query, "wards");
                        int sentByIndex = b_2.m(query, "sent_by");
                        int threadTypeIndex = b_2.m(query, "thread_type");
                        int lastMessageReadAtIndex = b_2.m(query, "last_message_read_at");
                        int showTranslateBannerIndex = b_2.m(query, "show_translate_banner");
                        int flagStatusIndex = b_2.m(query, "flag_status");
                        int resolutionTypeIndex = b_2.m(query, "resolution_type");
                        int visibilityIndex = b_2.m(query, "visibility");
                        HashMap participantsByThread = new HashMap();
                        // The thread id is read without a null check here, so a null id becomes a
                        // null key, which HashMap accepts.
                        while (query.moveToNext()) {
                            String threadId = query.getString(chatThreadIdIndex);
                            if (!participantsByThread.containsKey(threadId)) {
                                participantsByThread.put(threadId, new ArrayList());
                            }
                        }
                        query.moveToPosition(-1);
                        // Called once with the map of empty lists keyed by every thread id found
                        // in the first pass.
                        chatDao.fillParticipantsByThreadId(participantsByThread);
                        ParticipantByChatThread participantByChatThread = null;
                        // As in variant 0, only the first row becomes an entity, and an empty
                        // cursor returns null.
                        if (query.moveToFirst()) {
                            // unread_messages, flagged and show_translate_banner are integers
                            // turned into booleans by != 0; for example, a banner value of 1 gives
                            // true. The wards text is parsed through the DAO's readLock helper,
                            // and last_message_read_at is read as a long.
                            ChatEntity chatEntity = new ChatEntity(query.getString(chatThreadIdIndex), query.getString(termIdIndex), query.getString(classIdIndex), query.getString(channelIndex), query.getString(titleIndex), query.getInt(attachmentCountIndex), query.getString(lastMessageContentIndex), query.getString(lastMessageSendAtIndex), query.getInt(unreadMessagesIndex) != 0, query.getInt(unreadMessagesCountIndex), query.getInt(totalParticipantsIndex), query.getInt(flaggedMessageIndex), query.getInt(flaggedIndex) != 0, chatDao.readLock.parseWards(query.getString(wardsIndex)), query.getString(sentByIndex), query.getString(threadTypeIndex), query.getLong(lastMessageReadAtIndex), query.getInt(showTranslateBannerIndex) != 0, query.getString(flagStatusIndex), query.getString(resolutionTypeIndex), query.getString(visibilityIndex));
                            // The key is always present because the first pass added every row's
                            // thread id. So this is the list created there, as passed to the fill
                            // call.
                            ArrayList participants = (ArrayList) participantsByThread.get(query.getString(chatThreadIdIndex));
                            participantByChatThread = new ParticipantByChatThread(chatEntity, participants);
                        }
                        roomDatabase.p();
                        return participantByChatThread;
                    } finally {
                        query.close();
                        this.statement.o();
                    }
                } finally {
                    roomDatabase.k();
                }
            }
        }
        return arrayList;
    }

    /**
     * Runs when the task is garbage-collected. Variant 1 calls the statement's o() and returns
     * without calling super.finalize; other variants only defer to the superclass.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 1:
                // The list query keeps its statement across calls and releases it only here.
                this.statement.o();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
