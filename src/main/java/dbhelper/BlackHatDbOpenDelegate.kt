package dbhelper

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.branelor.db.BlackHatDb_Impl

/**
 * Schema of the app's database ([BlackHatDb_Impl], Room's open-helper delegate): the notification groups, the
 * schools and the notification device. Table and column names are the ones the DAOs' queries use.
 */
class BlackHatDbOpenDelegate(private val database: BlackHatDb_Impl) : RoomOpenHelper.Delegate(VERSION) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationGroupEntity` (`id` INTEGER NOT NULL, `name` TEXT, `isChecked` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `schools` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `orgAlias` TEXT NOT NULL, `token` TEXT NOT NULL, `checked` INTEGER NOT NULL, `isHomeFeedEnabled` INTEGER NOT NULL, `isValsaLinEnabled` INTEGER NOT NULL, `position` INTEGER NOT NULL, `appButtonText` TEXT NOT NULL, `appToggleName` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `receiveNotifications` INTEGER NOT NULL, `phoneUUID` TEXT, `sku` TEXT, `fcmToken` TEXT NOT NULL, `syncWithServer` INTEGER NOT NULL, PRIMARY KEY(`id`))")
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
        const val IDENTITY_HASH = "d8560e30d6930bd69d36ad7b8f9a4891"
        val TABLES = listOf("NotificationGroupEntity", "schools", "device")
    }
}
