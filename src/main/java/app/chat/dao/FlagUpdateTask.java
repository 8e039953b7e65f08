/*
 * Runs one prepared write statement of the DAO inside a database transaction and returns
 * Unit.INSTANCE once it has committed. The DAO, a boolean and a string are captured at
 * construction. On each call the task acquires the chosen shared statement, binds the boolean as
 * parameter 1 and the string as parameter 2, executes it, marks the transaction successful, ends
 * the transaction, and releases the statement.
 */
package app.chat.dao;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class FlagUpdateTask implements Callable {
    // Selects which prepared update statement of the DAO this task runs.
    public final int variant;

    public FlagUpdateTask(MessageListDao chatDao, boolean isReported, String messageFlagId, int variant) {
        this.variant = variant;
        this.chatDao = chatDao;
        this.isReported = isReported;
        this.messageFlagId = messageFlagId;
    }

    public final MessageListDao chatDao;
    public final boolean isReported;
    public final String messageFlagId;

    @Override
    public final Object call() {
        // Variant 0 uses the read-receipt update statement. Any other value, not just 1, uses the
        // participant delete statement. Both branches bind the same two parameters in the same
        // positions.
        switch (this.variant) {
            case 0: {
                MessageListDao chatDao = this.chatDao;
                SharedSQLiteStatement resourceState = chatDao.getReadReceiptUpdateAdapter();
                RoomDatabase roomDatabase = chatDao.getDatabase();
                SupportSQLiteStatement statement = resourceState.acquire();
                // SQLite has no boolean type, so true is bound as 1 and false as 0.
                statement.bindLong(1, this.isReported ? 1L : 0L);
                statement.bindString(2, this.messageFlagId);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Success is marked only after executeUpdateDelete returns. If that call
                        // throws, this line is skipped and endTransaction rolls the write back
                        // instead of committing it.
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // Release runs in the outer finally, after the transaction has ended, so the
                    // shared statement is handed back whether the write committed or threw.
                    resourceState.release(statement);
                }
            }
            default: {
                MessageListDao chatDao = this.chatDao;
                SharedSQLiteStatement resourceState = chatDao.getParticipantDeleteAdapter();
                RoomDatabase roomDatabase = chatDao.getDatabase();
                SupportSQLiteStatement statement = resourceState.acquire();
                statement.bindLong(1, this.isReported ? 1L : 0L);
                statement.bindString(2, this.messageFlagId);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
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
    }
}
