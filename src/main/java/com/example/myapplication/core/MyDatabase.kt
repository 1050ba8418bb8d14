/*
 * Room database opened in MyApplication as "mycodedb", providing the code DAO.
 */
package com.example.myapplication.core

import androidx.room.RoomDatabase
import app.qrcode.store.MyCodeDaoImpl

abstract class MyDatabase : RoomDatabase() {
    abstract fun getMyDao(): MyCodeDaoImpl
}
