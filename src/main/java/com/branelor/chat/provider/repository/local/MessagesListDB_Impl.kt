/*
 * Room database implementation that builds the SQLite open helper, tracks changes to six tables
 * and hands out three DAOs. createOpenHelper routes creation and opening through the schema
 * delegate, which calls back into onSchemaCreated and onSchemaOpened. The DAOs read and write
 * through this instance. clearAllTables needs an open writable database and a background thread.
 */
package com.branelor.chat.provider.repository.local

import androidx.room.DatabaseConfiguration as h_2
import androidx.room.InvalidationTracker as r_2
import androidx.room.RoomOpenHelper as D_2
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as a_2
import androidx.sqlite.db.SupportSQLiteOpenHelper as c_2
import android.content.Context
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.chat.dao.ChatDao
import app.chat.dao.ChatThreadDao
import app.chat.dao.MessageListDao
import schema.MessagesListSchemaDelegate

public class MessagesListDB_Impl : MessagesListDB() {
  /**
   * Each DAO is built on the first accessor call and then reused; Kotlin's default lazy is
   * synchronized, so concurrent callers get one instance.
   */
  private val _messageListDao: Lazy<MessageListDao> = lazy {
    MessageListDao(this)
  }

  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDao(this)
  }

  private val _chatThreadDao: Lazy<ChatThreadDao> = lazy {
    ChatThreadDao(this)
  }

  protected override fun createOpenHelper(config: h_2): c_2 {
    // Open helper carrying the schema identity hash and the legacy hash
    val _openCallback: D_2 = D_2(config, MessagesListSchemaDelegate(this),
        "4b1b42ed90903885da703af598be638b", "d42e007b41d752d798f1efd84918b9cd")
    val context: Context = config.context
    val _sqliteConfig: a_2 = a_2(context, config.name, _openCallback, false, false)
    // The factory carried by the config decides which SQLite helper implementation backs this
    // database.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  protected override fun createInvalidationTracker(): r_2 {
    // Both maps are empty, so no shadow tables or views are resolved and only the listed tables
    // are observed.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // A write to any of these six tables notifies the observers registered on them.
    return r_2(this, _shadowTablesMap, _viewTables, "chats", "MessageEntity",
        "ParticipantChatThreadCrossRef", "ParticipantEntity", "ReadReceiptEntity", "remote_keys")
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    // Each DAO maps to an empty list, so none of them needs a type converter supplied at build
    // time.
    _typeConvertersMap.put(ChatDao::class.java, emptyList())
    _typeConvertersMap.put(MessageListDao::class.java, emptyList())
    _typeConvertersMap.put(ChatThreadDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun messageListDao(): MessageListDao = _messageListDao.value

  public override fun chatDao(): ChatDao = _chatDao.value

  public override fun chatThreadDao(): ChatThreadDao = _chatThreadDao.value

  public override fun clearAllTables() {
    // Rejects calls from the main thread, because the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // All deletes share one transaction, so a failure part-way leaves every table as it was.
      super.beginTransaction()
      MessagesListSchemaDelegate.TABLES.forEach { _db.execSQL("DELETE FROM `$it`") }
      super.setTransactionSuccessful()
    } finally {
      // Runs even when a delete throws; without the successful mark the transaction rolls back.
      super.endTransaction()
      // Flushes the write-ahead log into the main file; the returned cursor must be closed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /** Called by the schema delegate once the database file was created. */
  internal fun onSchemaCreated(db: SupportSQLiteDatabase) {
    // A null callback list means nothing is notified.
    mCallbacks?.forEach { it.onCreate(db) }
  }

  /** Called by the schema delegate each time the database is opened: starts change tracking and tells the callbacks. */
  internal fun onSchemaOpened(db: SupportSQLiteDatabase) {
    // The database is stored before tracking starts, so callbacks run with invalidation already in
    // place.
    mDatabase = db
    internalInitInvalidationTracker(db)
    mCallbacks?.forEach { it.onOpen(db) }
  }
}
