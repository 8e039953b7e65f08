/*
 * Writes one NotificationDeviceEntity through a DeviceDao inside a transaction, as a Callable that
 * returns Unit. Kind 0 inserts through the dao's insert adapter. Any other kind acquires a
 * statement from the update adapter, binds the entity to it and steps it once.
 */
package app.dao;

import app.chat.dao.EntityUpdateAdapter;
import app.data.entity.NotificationDeviceEntity;
import app.db.lifecycle.SqliteStatement;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SaveItemCallable implements Callable {
    public final NotificationDeviceEntity item;
    // 0 inserts the item, anything else updates it
    public final int kind;
    public final DeviceDao repository;

    public SaveItemCallable(DeviceDao deviceDao, NotificationDeviceEntity notificationDeviceEntity, int i) {
        this.kind = i;
        this.repository = deviceDao;
        this.item = notificationDeviceEntity;
    }

    @Override
    public final Object call() {
        DeviceDao deviceDao = this.repository;
        switch (this.kind) {
            case 0:
                RoomDatabase roomDatabase = deviceDao.database;
                roomDatabase.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped and the finally ends
                    // the transaction without committing.
                    deviceDao.insertAdapter.insert(this.item);
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return Unit.INSTANCE;
            default:
                RoomDatabase roomDatabase2 = deviceDao.database;
                roomDatabase2.beginTransaction();
                try {
                    EntityUpdateAdapter updateAdapter = deviceDao.updateAdapter;
                    NotificationDeviceEntity entity = this.item;
                    SqliteStatement statement = updateAdapter.acquire();
                    try {
                        updateAdapter.bind(statement, entity);
                        statement.step();
                    } finally {
                        // The release has its own finally, so the statement goes back to the
                        // adapter even when bind or step throws, and it does so before the
                        // transaction ends.
                        updateAdapter.release(statement);
                    }
                    // Reached only after the statement has been stepped and released without an
                    // error.
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return Unit.INSTANCE;
        }
    }
}
