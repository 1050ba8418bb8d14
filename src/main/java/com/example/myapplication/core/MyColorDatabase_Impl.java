/*
 * Room database implementation for two color tables, MySolidColor and MyGradientColor. Room calls
 * createOpenHelper with the app's configuration, and the resulting helper hands the open database
 * back through onDatabaseOpened, which starts change tracking on both tables. Callers get their
 * single ColorDao from getColorDao, which creates it on first use and then reuses it.
 * clearAllTables empties both tables together, and the class declares no auto-migrations and no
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

import app.qrcode.store.ColorDao;

public final class MyColorDatabase_Impl extends MyColorDatabase {
   /**
    * Holds the DAO once it has been created; volatile so that the unlocked read in getColorDao
    * sees an instance that was fully written under the lock.
    */
   public volatile ColorDao sharedInstance;

   @Override
   public final Map getRequiredTypeConverters() {
      HashMap map = new HashMap<>();
      // ColorDao maps to an empty list because it needs no type converters.
      map.put(ColorDao.class, Collections.emptyList());
      return map;
   }

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap shadowTables = new HashMap<>(0);
      HashMap viewTables = new HashMap<>(0);
      // Tracks only the two color tables, with no shadow or view tables, so Room only notifies
      // query observers when these tables change.
      return new InvalidationTracker(this, shadowTables, viewTables, "MySolidColor", "MyGradientColor");
   }

   @Override
   public final ColorDao getColorDao() {
      // Double-checked locking: the fast path skips the lock, and the second check inside the lock
      // ensures that concurrent first callers still create only one ColorDao.
      if (this.sharedInstance != null) {
         return this.sharedInstance;
      }
      ColorDao dao;
      synchronized (this) {
         if (this.sharedInstance == null) {
            this.sharedInstance = new ColorDao(this);
         }
         dao = this.sharedInstance;
      }
      return dao;
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The two fixed strings go unchanged to RoomOpenHelper, which checks them against what is
      // stored in the database file when it opens.
      RoomOpenHelper openHelper = new RoomOpenHelper(
         configuration, new OpenHelper(this), "cfddd0813404e61ab26b078a34c91b66", "b50e2b597ae692ca17598962fe120978"
      );
      Context context = configuration.context;
      // A configuration without a context cannot build a helper, so this throws
      // IllegalArgumentException instead.
      if (context != null) {
         SupportSQLiteOpenHelper.Configuration helperConfiguration =
            new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
         return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Must set a non-null context to create the configuration.");
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // Returns an empty list because the database declares no auto-migrations.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public void clearAllTables() {
      // Room rejects this call on the main thread, so callers must run it on a background thread.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // Both deletes share one transaction; if either throws, setTransactionSuccessful is
         // skipped, so endTransaction rolls back and neither table is left half cleared.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `MySolidColor`");
         _db.execSQL("DELETE FROM `MyGradientColor`");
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
