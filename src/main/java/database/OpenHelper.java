/*
 * Room open-helper delegate that serves two databases with one class. Every callback asks
 * isCodeDatabase, which tests the concrete database type, and then works on either the MyCode
 * table or the two colour tables. onOpen hands the opened connection back to the owning database.
 */
package database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.myapplication.core.MyColorDatabase_Impl;
import com.example.myapplication.core.MyDatabase_Impl;

/**
 * Schema of both Room databases (version 1): the MyCode table of mycodedb, or the MySolidColor and
 * MyGradientColor tables of my_color_db, chosen by the database it is made for.
 */
public final class OpenHelper extends RoomOpenHelper.Delegate {
   /**
    * The database this delegate belongs to; its runtime class decides which schema every method
    * applies.
    */
   private final RoomDatabase database;

   public OpenHelper(RoomDatabase database) {
      // The schema version that Room compares with the version stored in the file.
      super(1);
      this.database = database;
   }

   private boolean isCodeDatabase() {
      // Any database other than MyDatabase_Impl takes the colour branch, and onOpen then casts it
      // to MyColorDatabase_Impl.
      return database instanceof MyDatabase_Impl;
   }

   @Override
   public void createAllTables(@NonNull SupportSQLiteDatabase db) {
      if (isCodeDatabase()) {
         // IF NOT EXISTS makes a repeated call harmless. Only id, codeType, createTime,
         // codeSource, qrColor, batchId and batchChild are NOT NULL; every other column, including
         // all the qrOptions_ ones, may be null.
         db.execSQL("CREATE TABLE IF NOT EXISTS `MyCode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
               + "`codeType` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `codeSource` TEXT NOT NULL, "
               + "`rawValue` TEXT, `name` TEXT, `content1` TEXT, `content2` TEXT, `content3` TEXT, "
               + "`content4` TEXT, `content5` TEXT, `content6` TEXT, `content7` TEXT, `codeFormat` TEXT, "
               + "`rawImage` TEXT, `barcodeArea` TEXT, `qrColor` INTEGER NOT NULL, `background` INTEGER, "
               + "`bgColor` INTEGER, `qrColor2` INTEGER, `batchId` INTEGER NOT NULL, `batchChild` INTEGER NOT NULL, "
               + "`qrOptions_padding` REAL, `qrOptions_offsetX` REAL, `qrOptions_offsetY` REAL, "
               + "`qrOptions_codeShape` TEXT, `qrOptions_darkShape` TEXT, `qrOptions_darkColor` TEXT, "
               + "`qrOptions_lightShape` TEXT, `qrOptions_lightColor` TEXT, `qrOptions_ballShape` TEXT, "
               + "`qrOptions_ballColor` TEXT, `qrOptions_frameShape` TEXT, `qrOptions_frameColor` TEXT, "
               + "`qrOptions_logoFileName` TEXT, `qrOptions_logoSize` REAL, `qrOptions_logoPaddingType` TEXT, "
               + "`qrOptions_logoPaddingValue` REAL, `qrOptions_logoShape` TEXT, `qrOptions_logoScale` TEXT, "
               + "`qrOptions_logoBackgroundColor` TEXT, `qrOptions_backgroundFileName` TEXT, "
               + "`qrOptions_backgroundScale` TEXT, `qrOptions_backgroundColor` TEXT)");
      } else {
         // Colours are stored as INTEGER values, and a gradient's orientation as TEXT.
         db.execSQL("CREATE TABLE IF NOT EXISTS `MySolidColor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
               + "`solidColor` INTEGER NOT NULL)");
         db.execSQL("CREATE TABLE IF NOT EXISTS `MyGradientColor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
               + "`colorStart` INTEGER NOT NULL, `colorEnd` INTEGER NOT NULL, `orientation` TEXT NOT NULL)");
      }
   }

   @Override
   public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
      if (isCodeDatabase()) {
         // Only the chosen database's tables are dropped, so the other schema is never touched.
         db.execSQL("DROP TABLE IF EXISTS `MyCode`");
      } else {
         db.execSQL("DROP TABLE IF EXISTS `MySolidColor`");
         db.execSQL("DROP TABLE IF EXISTS `MyGradientColor`");
      }
   }

   /**
    * Nothing extra runs after the tables are first created.
    */
   @Override
   public void onCreate(@NonNull SupportSQLiteDatabase db) {
   }

   @Override
   public void onOpen(@NonNull SupportSQLiteDatabase db) {
      // Room keeps the open database and starts tracking table changes on it, which Flows need.
      if (isCodeDatabase()) {
         ((MyDatabase_Impl) database).onDatabaseOpened(db);
      } else {
         ((MyColorDatabase_Impl) database).onDatabaseOpened(db);
      }
   }
}
