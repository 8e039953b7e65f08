/*
 * Mutable holder for one FrameworkSQLiteDatabase, null until it is assigned.
 */
package app.db.lifecycle;

public final class DatabaseHolder {
    public androidx.sqlite.db.framework.FrameworkSQLiteDatabase config = null;
}
