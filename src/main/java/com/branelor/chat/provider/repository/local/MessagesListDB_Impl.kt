package com.branelor.chat.provider.repository.local

import E3.D_2
import E3.h_2
import E3.r_2
import M3.a_2
import M3.c_2
import android.content.Context
import dao.ChatDao
import app.chat.dao.ChatThreadDao
import app.chat.dao.MessageListDao
import schema.MessagesListSchemaDelegate

public class MessagesListDB_Impl : MessagesListDB() {
  private val _messageListDao: Lazy<MessageListDao> = lazy {
    MessageListDao(this)
  }

  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDao(this)
  }

  private val _chatThreadDao: Lazy<ChatThreadDao> = lazy {
    ChatThreadDao(this)
  }

  public override fun e(config: h_2): c_2 {
    // Open helper carrying the schema identity hash and the legacy hash
    val _openCallback: D_2 = D_2(config, MessagesListSchemaDelegate(this),
        "4b1b42ed90903885da703af598be638b", "d42e007b41d752d798f1efd84918b9cd")
    val context: Context = config.a
    val _sqliteConfig: a_2 = a_2(context, config.b, _openCallback, false, false)
    return config.c.c(_sqliteConfig)
  }

  public override fun d(): r_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return r_2(this, _shadowTablesMap, _viewTables, "chats", "MessageEntity",
        "ParticipantChatThreadCrossRef", "ParticipantEntity", "ReadReceiptEntity", "remote_keys")
  }

  public override fun i(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(ChatDao::class.java, emptyList())
    _typeConvertersMap.put(MessageListDao::class.java, emptyList())
    _typeConvertersMap.put(ChatThreadDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun h(): Set<Class<*>> {
    val _autoMigrationSpecsSet: HashSet<Class<*>> = HashSet<Class<*>>()
    return _autoMigrationSpecsSet
  }

  public override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  public override fun messageListDao(): MessageListDao = _messageListDao.value

  public override fun chatDao(): ChatDao = _chatDao.value

  public override fun chatThreadDao(): ChatThreadDao = _chatThreadDao.value
}
