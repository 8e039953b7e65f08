package com.branelor.db

import E3.D_2
import E3.h_2
import E3.r_2

import M3.a_2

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

    override fun e(config: h_2): M3.c_2 {
        val roomOpenHelper = D_2(
            config,
            BlackHatDbOpenDelegate(this),
            "d8560e30d6930bd69d36ad7b8f9a4891", "9160b233270b2c3161c9072795ea5b60",
        )
        val _sqliteConfig = a_2(config.a, config.b, roomOpenHelper, false, false)
        return config.c.c(_sqliteConfig)
    }

    override fun d(): r_2 = r_2(
        this,
        HashMap(0), HashMap(0),
        "NotificationGroupEntity", "schools", "section", "filters", "device",
    )

    override fun f(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<Any> = ArrayList()

    override fun h(): Set<Any> = HashSet()

    override fun i(): Map<Class<*>, List<Class<*>>> = hashMapOf(
        TrackingDao::class.java to Collections.emptyList(),
        HistoryDao::class.java to Collections.emptyList(),
        CacheDao::class.java to Collections.emptyList(),
    )

    @Volatile
    @JvmField
    var notificationGroupDao: TrackingDao? = null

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
}
