// Stand-in for di.b_2, a class the release build merged several helpers into: only its Room part called here
// (m = CursorUtil.getColumnIndexOrThrow, c = RoomSQLiteQuery.acquire with the arguments the other way round),
// handed on to androidx.room.
package di;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

public final class b_2 {
    private b_2() {
    }

    /** CursorUtil.getColumnIndexOrThrow(cursor, name). */
    public static int m(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** RoomSQLiteQuery.acquire(sql, argumentCount). */
    public static RoomSQLiteQuery c(int argumentCount, String sql) {
        return RoomSQLiteQuery.acquire(sql, argumentCount);
    }
}
