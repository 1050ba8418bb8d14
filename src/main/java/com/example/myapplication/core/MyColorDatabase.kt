/*
 * Abstract Room database that hands out the ColorDao.
 */
package com.example.myapplication.core

import androidx.room.RoomDatabase
import app.qrcode.store.ColorDao

abstract class MyColorDatabase : RoomDatabase() {
    abstract fun getColorDao(): ColorDao
}
