/*
 * Stores and reads ZhangDan entries in the EllaTix table, where each entry belongs to a name and a
 * date split into integer year, month and day columns. The delete methods remove entries of one
 * name by day, month, id or all at once. findByDay returns the raw entries of one day. findByMonth
 * returns one summed row per day, and findByYear returns one summed row per month. insert and
 * update write all six data columns from a ZhangDan; update alone is not scoped by name. Each call
 * asks this instance's helper for a database, and none of the methods closes it.
 */
package com.braroza.food.dataandtool;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import app.layout2.DurationFormatter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the EllaTix table. Each instance opens its own MyDatabaseHelper. Every method
 * catches exceptions and logs them instead of throwing, so callers get an empty or partial list,
 * -1, or a silent no-op.
 */
public final class EllaTixDao {
   public static final int $stable = 0;
   /**
    * Created once per DAO. Each method asks it for a readable or writable database at call time
    * rather than keeping one.
    */
   private final MyDatabaseHelper dbHelper;

   public EllaTixDao(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.dbHelper = new MyDatabaseHelper(context);
   }

   /**
    * Removes every entry of this name on the given calendar day. getMonthValue yields 1–12 without
    * padding, so March binds as "3", matching the integers the rows store.
    */
   public final void deleteByDay(String name, LocalDate date) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(date, "date");
      SQLiteDatabase db = this.dbHelper.getWritableDatabase();

      try {
         // The date parts are bound as strings, and SQLite converts them to numbers because the
         // columns have INTEGER affinity.
         db.delete("EllaTix", "name = ? AND year = ? AND month = ? AND day = ?", new String[]{name, String.valueOf(date.getYear()), String.valueOf(date.getMonthValue()), String.valueOf(date.getDayOfMonth())});
      } catch (Exception e) {
         DurationFormatter.logError("删除指定日期记账记录失败: ", e.getMessage(), "EllaTixDao");
      }
   }

   /**
    * Both the name and the id must match, so an id that belongs to another name deletes nothing.
    */
   public final void deleteById(String name, int id) {
      Intrinsics.checkNotNullParameter(name, "name");
      SQLiteDatabase db = this.dbHelper.getWritableDatabase();

      try {
         db.delete("EllaTix", "name = ? AND id = ?", new String[]{name, String.valueOf(id)});
      } catch (Exception e) {
         DurationFormatter.logError("删除指定id记账记录失败: ", e.getMessage(), "EllaTixDao");
      }
   }

   /**
    * Drops the day condition, so every day of that month is removed for this name, and other names
    * are untouched.
    */
   public final void deleteByMonth(String name, LocalDate date) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(date, "date");
      SQLiteDatabase db = this.dbHelper.getWritableDatabase();

      try {
         db.delete("EllaTix", "name = ? AND year = ? AND month = ?", new String[]{name, String.valueOf(date.getYear()), String.valueOf(date.getMonthValue())});
      } catch (Exception e) {
         DurationFormatter.logError("删除指定月份记账记录失败: ", e.getMessage(), "EllaTixDao");
      }
   }

   /**
    * Removes all of this name's entries, whatever their date.
    */
   public final void deleteByName(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      SQLiteDatabase db = this.dbHelper.getWritableDatabase();

      try {
         db.delete("EllaTix", "name = ?", new String[]{name});
      } catch (Exception e) {
         DurationFormatter.logError("删除指定name的所有记账记录失败: ", e.getMessage(), "EllaTixDao");
      }
   }

   /**
    * Returns the day's entries in id order. Only id, content and amount are read from the cursor;
    * the name and the date fields of each result are copied from the arguments.
    */
   public final List<ZhangDan> findByDay(String name, LocalDate date) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(date, "date");
      SQLiteDatabase db = this.dbHelper.getReadableDatabase();
      String[] selectionArgs = new String[]{name, String.valueOf(date.getYear()), String.valueOf(date.getMonthValue()), String.valueOf(date.getDayOfMonth())};
      List<ZhangDan> zhangDans = (List)(new ArrayList());

      try {
         Cursor it = db.rawQuery("SELECT * FROM EllaTix WHERE name = ? AND year = ? AND month = ? AND day = ? ORDER BY id ASC", selectionArgs);
         // thrown records a failure from the loop so closeFinally can still close the cursor and
         // attach any close error as suppressed rather than hide the first one. The rethrow then
         // reaches the outer catch.
         Throwable thrown = null;

         try {
            Cursor cursor = it;

            while(cursor.moveToNext()) {
               @SuppressLint("Range")
               int id = cursor.getInt(cursor.getColumnIndex("id"));
               @SuppressLint("Range")
               String content = cursor.getString(cursor.getColumnIndex("content"));
               @SuppressLint("Range")
               float amount = cursor.getFloat(cursor.getColumnIndex("amount"));
               // A NULL content column throws here. The exception reaches the outer catch, so the
               // loop stops and only the entries read so far are returned.
               Intrinsics.checkNotNull(content);
               zhangDans.add(new ZhangDan(id, name, date.getYear(), date.getMonthValue(), date.getDayOfMonth(), content, amount));
            }
         } catch (Throwable t) {
            thrown = t;
            throw t;
         } finally {
            CloseableKt.closeFinally(it, thrown);
         }
      } catch (Exception e) {
         DurationFormatter.logError("获取指定日期的记账记录失败: ", e.getMessage(), "EllaTixDao");
      }

      return zhangDans;
   }

   /**
    * Produces one ZhangDan per day that has entries, ordered by day, and days without entries are
    * absent. For example, two entries on day 5 with amounts 10 and 2.5 yield one row with day 5,
    * amount 12.5 and both contents joined by "、". The id is 0 because a grouped row has no single
    * id.
    */
   public final List<ZhangDan> findByMonth(String name, LocalDate date) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(date, "date");
      SQLiteDatabase db = this.dbHelper.getReadableDatabase();
      String[] selectionArgs = new String[]{name, String.valueOf(date.getYear()), String.valueOf(date.getMonthValue())};
      List<ZhangDan> zhangDans = (List)(new ArrayList());

      try {
         Cursor it = db.rawQuery("SELECT day, GROUP_CONCAT(content, '、') AS content, SUM(amount) AS amount FROM EllaTix WHERE name = ? AND year = ? AND month = ? GROUP BY day ORDER BY day ASC", selectionArgs);
         Throwable thrown = null;

         try {
            Cursor cursor = it;

            while(cursor.moveToNext()) {
               @SuppressLint("Range")
               int day = cursor.getInt(cursor.getColumnIndex("day"));
               @SuppressLint("Range")
               String content = cursor.getString(cursor.getColumnIndex("content"));
               @SuppressLint("Range")
               float amount = cursor.getFloat(cursor.getColumnIndex("amount"));
               Intrinsics.checkNotNull(content);
               zhangDans.add(new ZhangDan(0, name, date.getYear(), date.getMonthValue(), day, content, amount));
            }
         } catch (Throwable t) {
            thrown = t;
            throw t;
         } finally {
            // Closes the cursor whether or not the loop threw, as in findByDay.
            CloseableKt.closeFinally(it, thrown);
         }
      } catch (Exception e) {
         DurationFormatter.logError("查询指定月份的记账记录失败: ", e.getMessage(), "EllaTixDao");
      }

      return zhangDans;
   }

   /**
    * Produces one ZhangDan per month that has entries, ordered by month, with amount holding the
    * month's total.
    */
   public final List<ZhangDan> findByYear(String name, LocalDate date) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(date, "date");
      SQLiteDatabase db = this.dbHelper.getReadableDatabase();
      String[] selectionArgs = new String[]{name, String.valueOf(date.getYear())};
      List zhangDans = (List)(new ArrayList());

      try {
         // COUNT(DISTINCT day) is read into days but is not placed in the result object.
         Cursor it = db.rawQuery("SELECT month, COUNT(DISTINCT day) AS days, MAX(amount) AS max, MIN(amount) AS min,SUM(amount) AS amount FROM EllaTix WHERE name = ? AND year = ? GROUP BY month ORDER BY month ASC", selectionArgs);
         Throwable thrown = null;

         try {
            Cursor cursor = it;

            while(cursor.moveToNext()) {
               @SuppressLint("Range")
               int month = cursor.getInt(cursor.getColumnIndex("month"));
               @SuppressLint("Range")
               int days = cursor.getInt(cursor.getColumnIndex("days"));
               @SuppressLint("Range")
               float max = cursor.getFloat(cursor.getColumnIndex("max"));
               @SuppressLint("Range")
               float min = cursor.getFloat(cursor.getColumnIndex("min"));
               @SuppressLint("Range")
               float amount = cursor.getFloat(cursor.getColumnIndex("amount"));
               // The content field carries the month's range as text built from float values. For
               // example, min 2.5 and max 10 give "2.5 ~ 10.0". The day is 0 because the row
               // covers a whole month.
               zhangDans.add(new ZhangDan(0, name, date.getYear(), month, 0, min + " ~ " + max, amount));
            }
         } catch (Throwable t) {
            thrown = t;
            throw t;
         } finally {
            CloseableKt.closeFinally(it, thrown);
         }
      } catch (Exception e) {
         DurationFormatter.logError("查询指定年份的记账记录失败: ", e.getMessage(), "EllaTixDao");
      }

      return zhangDans;
   }

   /**
    * The entry's own id is not written; the table assigns a new one, which is returned.
    */
   public final int insert(ZhangDan zhangDan) {
      Intrinsics.checkNotNullParameter(zhangDan, "zhangDan");
      SQLiteDatabase db = this.dbHelper.getWritableDatabase();

      int rowId;
      try {
         ContentValues values = new ContentValues();
         values.put("name", zhangDan.getName());
         values.put("year", zhangDan.getYear());
         values.put("month", zhangDan.getMonth());
         values.put("day", zhangDan.getDay());
         values.put("content", zhangDan.getContent());
         values.put("amount", zhangDan.getAmount());
         // The long row id returned by SQLiteDatabase.insert is narrowed to int, and that call
         // itself returns -1 when the row cannot be inserted.
         rowId = (int)db.insert("EllaTix", (String)null, values);
      } catch (Exception e) {
         DurationFormatter.logError("插入新的记账记录失败: ", e.getMessage(), "EllaTixDao");
         rowId = -1;
      }

      return rowId;
   }

   /**
    * Matches on id alone and rewrites name, date, content and amount, so it can move an entry to
    * another day or name. An id with no row changes nothing and reports nothing.
    */
   public final void update(ZhangDan zhangDan) {
      Intrinsics.checkNotNullParameter(zhangDan, "zhangDan");
      SQLiteDatabase db = this.dbHelper.getWritableDatabase();

      try {
         ContentValues values = new ContentValues();
         values.put("name", zhangDan.getName());
         values.put("year", zhangDan.getYear());
         values.put("month", zhangDan.getMonth());
         values.put("day", zhangDan.getDay());
         values.put("content", zhangDan.getContent());
         values.put("amount", zhangDan.getAmount());
         db.update("EllaTix", values, "id = ?", new String[]{String.valueOf(zhangDan.getId())});
      } catch (Exception e) {
         DurationFormatter.logError("更新记账记录失败: ", e.getMessage(), "EllaTixDao");
      }
   }
}
