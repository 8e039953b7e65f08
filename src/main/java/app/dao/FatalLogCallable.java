/*
 * Combines three jobs in one Callable, chosen by kind, and casts owner to a different type in each
 * branch. Kinds 0 and 1 treat owner as a NotificationGroupDao: they bind the timestamp to
 * parameter 1 of its delete or clear statement, step the statement inside a transaction and return
 * Unit. Any other kind treats owner as an AnalyticsLogger and sends its event sink a Bundle that
 * marks a fatal event with the timestamp, returning null.
 */
package app.dao;

import analytics.AnalyticsLogger;

import android.os.Bundle;

import app.db.lifecycle.SqliteStatement;

import database.ResourceState;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FatalLogCallable implements Callable {
    // 0 and 1 run a delete statement of a NotificationGroupDao, anything else logs a fatal event
    public final int kind;
    /**
     * Typed as Object because its class depends on kind; if kind and owner do not match, call
     * throws ClassCastException.
     */
    public final Object owner;
    public final long timestamp;

    public FatalLogCallable(int i, long j, Object obj) {
        this.kind = i;
        this.owner = obj;
        this.timestamp = j;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                NotificationGroupDao notificationGroupDao = (NotificationGroupDao) this.owner;
                ResourceState resourceState = notificationGroupDao.deleteAdapter;
                RoomDatabase roomDatabase = notificationGroupDao.database;
                SqliteStatement acquire = resourceState.acquire();
                acquire.bindValue(this.timestamp, 1);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.step();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    resourceState.release(acquire);
                }
                return Unit.INSTANCE;
            case 1:
                NotificationGroupDao notificationGroupDao2 = (NotificationGroupDao) this.owner;
                ResourceState resourceState2 = notificationGroupDao2.clearAdapter;
                RoomDatabase roomDatabase2 = notificationGroupDao2.database;
                SqliteStatement acquire2 = resourceState2.acquire();
                acquire2.bindValue(this.timestamp, 1);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.step();
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    resourceState2.release(acquire2);
                }
                return Unit.INSTANCE;
            default:
                // The bundle carries two entries: fatal as the int 1 and timestamp as a long, so a
                // timestamp of 1000 gives fatal=1 and timestamp=1000.
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.timestamp);
                ((AnalyticsLogger) this.owner).eventSink.logEvent(bundle);
                // Unlike the two database branches, this branch returns null rather than Unit.
                return null;
        }
    }
}
