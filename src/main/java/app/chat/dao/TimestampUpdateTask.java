/*
 * Runs the DAO's getMessageDeleteAdapter statement once inside a transaction and returns
 * Unit.INSTANCE after committing. The timestamp is bound as parameter 1 and the thread id as
 * parameter 2. The statement is acquired from its SharedSQLiteStatement before the transaction
 * begins and released in the outermost finally, after the transaction ends.
 */
package app.chat.dao;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class TimestampUpdateTask implements Callable {
    public final MessageListDao chatDao;
    public final long timestamp;
    public final String threadId;

    public TimestampUpdateTask(MessageListDao chatDao, long timestamp, String threadId) {
        this.chatDao = chatDao;
        this.timestamp = timestamp;
        this.threadId = threadId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MessageListDao chatDao = this.chatDao;
        SharedSQLiteStatement resourceState = chatDao.getMessageDeleteAdapter();
        RoomDatabase roomDatabase = chatDao.getDatabase();
        SupportSQLiteStatement statement = resourceState.acquire();
        statement.bindLong(1, this.timestamp);
        statement.bindString(2, this.threadId);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // If executeUpdateDelete throws, this line is skipped, so endTransaction rolls
                // back instead of committing.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            resourceState.release(statement);
        }
    }
}
