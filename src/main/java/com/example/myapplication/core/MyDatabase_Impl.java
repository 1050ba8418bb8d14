/*
 * Room database implementation for the single MyCode table. createOpenHelper builds the platform
 * helper from the given configuration, and the OpenHelper delegate later passes the open database
 * to onDatabaseOpened, which starts tracking MyCode. getMyDao hands out one lazily created
 * MyCodeDaoImpl. clearAllTables empties the table, and the class has no auto-migrations and no
 * type converters.
 */
package com.example.myapplication.core;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.OpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.qrcode.store.MyCodeDaoImpl;

public final class MyDatabase_Impl extends MyDatabase {
   /**
    * The cached DAO is volatile so that callers that skip the lock still see a complete instance.
    */
   public volatile MyCodeDaoImpl sharedInstance;

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap map = new HashMap<>();
      // The DAO class maps to an empty list of converters.
      map.put(MyCodeDaoImpl.class, Collections.emptyList());
      return map;
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap shadowTables = new HashMap<>(0);
      HashMap viewTables = new HashMap<>(0);
      // MyCode is the only table observed, so only changes to it reach invalidation observers.
      return new InvalidationTracker(this, shadowTables, viewTables, "MyCode");
   }

   @Override
   public final MyCodeDaoImpl getMyDao() {
      // The first check avoids locking once the DAO exists, and the re-check under the lock stops
      // two threads that raced past the first check from each creating a DAO.
      if (this.sharedInstance != null) {
         return this.sharedInstance;
      }
      MyCodeDaoImpl dao;
      synchronized (this) {
         if (this.sharedInstance == null) {
            this.sharedInstance = new MyCodeDaoImpl(this);
         }
         dao = this.sharedInstance;
      }
      return dao;
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // RoomOpenHelper compares these two fixed strings with the values recorded in an existing
      // database file.
      RoomOpenHelper openHelper = new RoomOpenHelper(
         configuration, new OpenHelper(this), "479d3c9699e5dc603a2e034bd11f61c3", "6319932db787d773c23f51c4db0dfb5d"
      );
      Context context = configuration.context;
      // A missing context means no helper can be made, so the method throws
      // IllegalArgumentException.
      if (context != null) {
         SupportSQLiteOpenHelper.Configuration helperConfiguration =
            new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
         // The factory from the configuration decides which SQLite helper is actually used.
         return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Must set a non-null context to create the configuration.");
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // The list is empty because no auto-migrations are declared.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public void clearAllTables() {
      // This throws on the main thread, so callers must invoke it off the UI thread.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // The delete runs inside a transaction, and endTransaction in finally rolls it back if
         // execSQL throws before success is marked.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `MyCode`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
      }
   }

   /**
    * Called by the schema delegate when the database opens: Room keeps the open database and
    * starts its invalidation tracker on it.
    */
   public final void onDatabaseOpened(SupportSQLiteDatabase db) {
      mDatabase = db;
      internalInitInvalidationTracker(db);
   }
}
