/*
 * Supplies the concrete Room database behind BlackHatDb. It builds the SQLite open helper around
 * BlackHatDbOpenDelegate, registers five table names with the invalidation tracker, and hands out
 * one lazily created instance of each of the three DAOs. The delegate calls back into
 * onSchemaCreated and onSchemaOpened, and onSchemaOpened stores the opened database before change
 * tracking starts. clearAllTables empties every table in BlackHatDbOpenDelegate.TABLES in one
 * transaction and then compacts the file.
 */
package com.branelor.db

import androidx.room.DatabaseConfiguration as h_2
import androidx.room.InvalidationTracker as r_2
import androidx.room.RoomOpenHelper as D_2
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper as c_2
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as a_2

import dao.CacheDao
import dao.HistoryDao
import dao.TrackingDao

import dbhelper.BlackHatDbOpenDelegate

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class BlackHatDb_Impl : BlackHatDb() {

    override fun createOpenHelper(config: h_2): c_2 {
        // The two strings fill RoomOpenHelper's identity-hash and legacy-hash parameters, which
        // Room compares with the values stored in an existing database file when it opens.
        val roomOpenHelper = D_2(
            config,
            BlackHatDbOpenDelegate(this),
            "d8560e30d6930bd69d36ad7b8f9a4891", "9160b233270b2c3161c9072795ea5b60",
        )
        val _sqliteConfig = a_2(config.context, config.name, roomOpenHelper, false, false)
        // The helper comes from the factory in the configuration, so whatever factory the builder
        // was given is the one used.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Both maps are empty, so no shadow tables or views are tracked, and observers are notified
     * only for these five table names.
     */
    override fun createInvalidationTracker(): r_2 = r_2(
        this,
        HashMap(0), HashMap(0),
        "NotificationGroupEntity", "schools", "section", "filters", "device",
    )

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Each DAO maps to an empty list, so none of them needs a type converter supplied at build
     * time.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = hashMapOf(
        TrackingDao::class.java to Collections.emptyList(),
        HistoryDao::class.java to Collections.emptyList(),
        CacheDao::class.java to Collections.emptyList(),
    )

    @Volatile
    @JvmField
    var notificationGroupDao: TrackingDao? = null

    /**
     * Creation is double-checked. The volatile read returns an existing DAO without locking, and
     * the synchronized block checks again so that concurrent first calls still create only one.
     * historyDao and cacheDao follow the same pattern.
     */
    override fun trackingDao(): TrackingDao {
        notificationGroupDao?.let { return it }
        synchronized(this) {
            if (notificationGroupDao == null) {
                notificationGroupDao = TrackingDao(this)
            }
            return notificationGroupDao!!
        }
    }

    @Volatile
    @JvmField
    var schoolDao: HistoryDao? = null

    override fun historyDao(): HistoryDao {
        schoolDao?.let { return it }
        synchronized(this) {
            if (schoolDao == null) {
                schoolDao = HistoryDao(this)
            }
            return schoolDao!!
        }
    }

    @Volatile
    @JvmField
    var sectionDao: CacheDao? = null

    override fun cacheDao(): CacheDao {
        sectionDao?.let { return it }
        synchronized(this) {
            if (sectionDao == null) {
                sectionDao = CacheDao(this)
            }
            return sectionDao!!
        }
    }

    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The deletes run inside one transaction. If any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction rolls them all back.
            super.beginTransaction()
            BlackHatDbOpenDelegate.TABLES.forEach { _db.execSQL("DELETE FROM `$it`") }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // A full WAL checkpoint runs after the transaction ends. VACUUM runs only when no
            // outer transaction is still open, because SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /** Called by the schema delegate once the database file was created. */
    internal fun onSchemaCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** Called by the schema delegate each time the database is opened: starts change tracking and tells the callbacks. */
    internal fun onSchemaOpened(db: SupportSQLiteDatabase) {
        // The database is stored first, so the tracker setup and the callbacks that follow find it
        // already set on this instance.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }
}
