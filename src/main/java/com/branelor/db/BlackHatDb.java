/*
 * Room database exposing one abstract accessor each for notification group, school and device
 * DAOs; Room supplies their implementations.
 */
package com.branelor.db;

import androidx.room.RoomDatabase;

import app.dao.NotificationGroupDao;
import app.dao.SchoolDao;
import app.dao.DeviceDao;

public abstract class BlackHatDb extends RoomDatabase {
   public abstract NotificationGroupDao historyDao();

   public abstract SchoolDao trackingDao();

   public abstract DeviceDao cacheDao();
}
