/*
 * Runs one of two prepared SQL statements of a SchoolDao as a Callable, with the stored timestamp
 * bound as the statement's first parameter. The kind picks the statement: the delete adapter for
 * 0, the clear adapter for any other value. Each branch acquires a statement from its adapter,
 * binds the timestamp, steps it once inside a database transaction, and returns Unit.
 */
package app.dao;

import app.db.lifecycle.SqliteStatement;

import database.ResourceState;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteItemCallable implements Callable {
    // 0 runs the delete statement, anything else the clear statement
    public final int kind;
    public final SchoolDao repository;
    public final long timestamp;

    /**
     * The parameters arrive in the order dao, timestamp, kind, which differs from the order the
     * fields are assigned.
     */
    public DeleteItemCallable(SchoolDao schoolDao, long j, int i) {
        this.kind = i;
        this.repository = schoolDao;
        this.timestamp = j;
    }

    @Override
    public final Object call() {
        SchoolDao schoolDao = this.repository;
        switch (this.kind) {
            case 0:
                ResourceState resourceState = schoolDao.deleteAdapter;
                RoomDatabase roomDatabase = schoolDao.database;
                SqliteStatement acquire = resourceState.acquire();
                acquire.bindValue(this.timestamp, 1);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // endTransaction sits in a finally, so the transaction ends even if step
                        // throws; setTransactionSuccessful is then skipped and Room does not
                        // commit the change.
                        acquire.step();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // The statement is released to the adapter it came from after the transaction
                    // has ended, on both the success path and the failure path.
                    resourceState.release(acquire);
                }
                return Unit.INSTANCE;
            // Any kind other than 0, negative values included, takes this branch, which matches
            // the first but uses the clear adapter.
            default:
                ResourceState resourceState2 = schoolDao.clearAdapter;
                RoomDatabase roomDatabase2 = schoolDao.database;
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
        }
    }
}
