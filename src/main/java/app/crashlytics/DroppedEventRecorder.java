/*
 * Holds an amount and two untyped slots that serve three deferred jobs, each reading the slots as
 * different types. The jobs are opening a native session once a provider is ready, pushing a
 * timestamp forward by the amount, and adding the amount to a dropped-event count in SQLite. The
 * constructor used must match the job the object is handed to, because every method casts the
 * slots and a mismatch throws ClassCastException.
 */
package app.crashlytics;

import documents.DocumentsListViewModel;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseFunction;

import deferred.DeferredAction;
import deferred.DeferredProvider;

import events.DropReason;

import transport.EventContext;

import store.ViewModelLazy;

import store.Session;
import store.TimestampUpdate;
import store.TransactionWork;

public final class DroppedEventRecorder implements DeferredAction, DatabaseFunction, TransactionWork {

    public final Object primary;

    public final Object secondary;

    public final long amount;

    public DroppedEventRecorder(long amount, Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.amount = amount;
    }

    /**
     * Reads the slots as the second constructor's session id and view model. deferOpenSession then
     * queues a fresh recorder with the same values on the provider's own component.
     */
    @Override
    public final void handle(DeferredProvider provider) {
        ((NativeBridgeProvider) provider.get()).deferOpenSession((String) this.primary, this.amount, (DocumentsListViewModel) this.secondary);
    }

    @Override
    public final Object perform() {
        ViewModelLazy viewModelLazy = (ViewModelLazy) this.primary;
        // The new time is the clock's current time plus the amount, so 1000 plus 250 submits 1250
        // with the event context.
        long nextTime = viewModelLazy.clock.getTime() + this.amount;
        ((Session) viewModelLazy.store).submit(new TimestampUpdate(nextTime, (EventContext) this.secondary));
        return null;
    }

    public DroppedEventRecorder(String sessionId, long amount, DocumentsListViewModel documentsListViewModel) {
        this.primary = sessionId;
        this.amount = amount;
        this.secondary = documentsListViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        String[] args = new String[2];
        int reason = ((DropReason) this.secondary).code;
        String reasonText = Integer.toString(reason);
        Object source = this.primary;
        args[0] = (String) source;
        args[1] = reasonText;
        boolean exists = false;
        // Checks whether a row exists for this source and reason; the cursor is closed in finally
        // even if counting fails.
        Cursor rawQuery = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        try {
            if (rawQuery.getCount() > 0) {
                exists = true;
            }
        } finally {
            rawQuery.close();
        }
        long count = this.amount;
        if (!exists) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", (String) source);
            contentValues.put("reason", Integer.valueOf(reason));
            contentValues.put("events_dropped_count", Long.valueOf(count));
            database.insert("log_event_dropped", null, contentValues);
        } else {
            // The amount goes into the SQL as digits, while source and reason stay bound
            // parameters; a row holding 5 with an amount of 2 becomes 7.
            StringBuilder sb = new StringBuilder("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ");
            sb.append(count);
            sb.append(" WHERE log_source = ? AND reason = ?");
            String[] updateArgs = new String[2];
            updateArgs[0] = (String) source;
            updateArgs[1] = Integer.toString(reason);
            database.execSQL(sb.toString(), updateArgs);
        }
        return null;
    }
}
