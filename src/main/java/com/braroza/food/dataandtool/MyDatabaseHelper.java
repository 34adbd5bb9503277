/*
 * Opens the app's SQLite file at version 1 and, on first creation, builds its nine tables and four
 * indexes. The two DAOs in this package each construct their own helper from a Context and ask it
 * for a database. The table DDL is held in instance fields set by the constructor and run in
 * onCreate, which SQLiteOpenHelper calls only when the file does not yet exist. Editing a CREATE
 * string therefore affects only newly created databases.
 */
package com.braroza.food.dataandtool;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MyDatabaseHelper extends SQLiteOpenHelper {
   public static final int $stable = 0;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private static final String DATABASE_NAME = "MyDatabase.db";
   private static final int DATABASE_VERSION = 1;
   private final String tag;
   private final String CREATE_USER_TABLE;
   private final String CREATE_CAIPU_TABLE;
   private final String CREATE_KEYWORD_TABLE;
   private final String CREATE_SHICAI_TABLE;
   private final String CREATE_ELLATIX_TABLE;
   private final String CREATE_HISTORYSEARCH_TABLE;
   private final String CREATE_SETING_TABLE;
   private final String CREATE_FRIENDMESSAGE_TABLE;
   private final String CREATE_QIANDAO_TABLE;

   public MyDatabaseHelper(Context context) {
      // The name and version are passed as literals, so the matching constants hold the same
      // values and must be kept in step with them.
      super(context, "MyDatabase.db", null, 1);
      Intrinsics.checkNotNullParameter(context, "context");
      this.tag = "MyDatabaseHelper";
      // With name as the primary key, each name has at most one User row.
      this.CREATE_USER_TABLE = "CREATE TABLE IF NOT EXISTS User (\n    name TEXT PRIMARY KEY,\n    loggedKey REAL,\n    currentUser INTEGER\n)";
      this.CREATE_CAIPU_TABLE = "CREATE TABLE IF NOT EXISTS CaiPu (\n    id INTEGER PRIMARY KEY,\n    name TEXT,\n    summary TEXT,\n    keyWords TEXT,\n    content TEXT,\n    smallImage TEXT,\n    largeImage TEXT\n)";
      // Has no key, so duplicate rows are possible; KeyWordDao clears a CaiPu's rows before
      // writing new ones.
      this.CREATE_KEYWORD_TABLE = "CREATE TABLE IF NOT EXISTS KeyWord (\n    caiPuId INTEGER,\n    keyWord TEXT,\n    keyLength INTEGER\n)";
      this.CREATE_SHICAI_TABLE = "CREATE TABLE IF NOT EXISTS ShiCai (\n    id INTEGER PRIMARY KEY,\n    name TEXT,\n    image TEXT,\n    startMonth INTEGER,\n    endMonth INTEGER\n)";
      // With AUTOINCREMENT, ids are never reused after a delete, which EllaTixDao relies on when
      // it orders by id. The date is split into integer year, month (1–12) and day so rows can be
      // grouped by month or day.
      this.CREATE_ELLATIX_TABLE = "CREATE TABLE IF NOT EXISTS EllaTix (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    name TEXT,\n    year INTEGER,\n    month INTEGER,\n    day INTEGER,\n    content TEXT,\n    amount REAL\n)";
      this.CREATE_HISTORYSEARCH_TABLE = "CREATE TABLE IF NOT EXISTS HistorySearch (\n    timestamp  INTEGER,\n    keyWord TEXT\n)";
      this.CREATE_SETING_TABLE = "CREATE TABLE IF NOT EXISTS Setting (\n    settingStr TEXT\n)";
      this.CREATE_FRIENDMESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS FriendMessage (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    read INTEGER,\n    fromName TEXT,\n    toName TEXT,\n    content TEXT,\n    relativeDate INTEGER,\n    image TEXT,\n    displayName TEXT\n)";
      this.CREATE_QIANDAO_TABLE = "CREATE TABLE IF NOT EXISTS QianDao (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    name TEXT,\n    date TEXT\n)";
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      Intrinsics.checkNotNullParameter(db, "db");
      db.execSQL(this.CREATE_USER_TABLE);
      db.execSQL(this.CREATE_CAIPU_TABLE);
      // Indexes are created without IF NOT EXISTS, which works because onCreate runs only on an
      // empty database.
      db.execSQL("CREATE INDEX idx_caipu_id ON CaiPu (id)");
      db.execSQL(this.CREATE_KEYWORD_TABLE);
      db.execSQL("CREATE INDEX idx_keywrod_keywrod ON KeyWord (keyWord)");
      db.execSQL(this.CREATE_SHICAI_TABLE);
      db.execSQL("CREATE INDEX idx_shicai_start ON ShiCai (startMonth)");
      db.execSQL("CREATE INDEX idx_shicai_end ON ShiCai (endMonth)");
      db.execSQL(this.CREATE_ELLATIX_TABLE);
      db.execSQL(this.CREATE_HISTORYSEARCH_TABLE);
      db.execSQL(this.CREATE_SETING_TABLE);
      db.execSQL(this.CREATE_FRIENDMESSAGE_TABLE);
      db.execSQL(this.CREATE_QIANDAO_TABLE);
   }

   /**
    * Left empty. With the version fixed at 1 it is not called, and raising the version alone would
    * change no table.
    */
   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }

   /**
    * Holds no members; the marker constructor only delegates to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
