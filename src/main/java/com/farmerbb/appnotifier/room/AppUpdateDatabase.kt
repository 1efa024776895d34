/*
 * Room database that holds the AppUpdate table at schema version 2.
 */
package com.farmerbb.appnotifier.room

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.AppUpdateDao
import entity.AppUpdate

/**
 * Version 2 is the target version of Migration1To2.
 */
@Database(entities = [AppUpdate::class], version = 2)
abstract class AppUpdateDatabase : RoomDatabase() {
    abstract fun appUpdateDao(): AppUpdateDao
}
