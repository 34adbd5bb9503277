/*
 * Maintains a keyword index for CaiPu entries. insert replaces all KeyWord rows of one CaiPu id
 * with the comma-separated pieces of its keyword string, storing each piece with its length.
 * findKeyWord returns the stored keywords that contain a substring, shortest first, and
 * findKeyWordByCaiPuId returns those of one id. Results go into LinkedHashSets, so a keyword
 * shared by several CaiPu entries appears once while query order is kept.
 */
package com.braroza.food.dataandtool;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import kotlin.text.StringsKt;

import app.layout2.DurationFormatter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class KeyWordDao {
   public static final int $stable = 0;
   private final MyDatabaseHelper dbHelper;

   public KeyWordDao(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.dbHelper = new MyDatabaseHelper(context);
   }

   /**
    * The argument is wrapped in % for a substring match, and any % or _ inside it still act as
    * wildcards because no ESCAPE clause is given. Ordering by keyLength puts a search for "egg"
    * matching "egg" ahead of "egg tart".
    */
   @SuppressLint("Range")
   public final Set<String> findKeyWord(String keyWord) {
      Intrinsics.checkNotNullParameter(keyWord, "keyWord");
      SQLiteDatabase db = this.dbHelper.getReadableDatabase();
      Set<String> keyWords = (Set)(new LinkedHashSet());

      try {
         String sql = "SELECT * FROM KeyWord WHERE keyWord LIKE ? ORDER BY keyLength ASC";
         Cursor it = db.rawQuery(sql, new String[]{"%" + keyWord + "%"});
         Throwable thrown = null;

         try {
            Cursor cursor = it;

            while(cursor.moveToNext()) {
               String word = cursor.getString(cursor.getColumnIndex("keyWord"));
               // A NULL keyWord throws here and ends the loop, and the keywords gathered so far
               // are returned.
               Intrinsics.checkNotNull(word);
               keyWords.add(word);
            }
         } catch (Throwable t) {
            thrown = t;
            throw t;
         } finally {
            CloseableKt.closeFinally(it, thrown);
         }
      } catch (Exception e) {
         DurationFormatter.logError("查找关键字时发生错误: ", e.getMessage(), "KeyWordDao");
      }

      return keyWords;
   }

   /**
    * No ORDER BY, so the set follows whatever order SQLite returns the rows in.
    */
   @SuppressLint("Range")
   public final Set<String> findKeyWordByCaiPuId(int caiPuId) {
      SQLiteDatabase db = this.dbHelper.getReadableDatabase();
      Set<String> keyWords = (Set)(new LinkedHashSet());

      try {
         String sql = "SELECT * FROM KeyWord WHERE caiPuId = ?";
         Cursor it = db.rawQuery(sql, new String[]{String.valueOf(caiPuId)});
         Throwable thrown = null;

         try {
            Cursor cursor = it;

            while(cursor.moveToNext()) {
               String keyWord = cursor.getString(cursor.getColumnIndex("keyWord"));
               Intrinsics.checkNotNull(keyWord);
               keyWords.add(keyWord);
            }
         } catch (Throwable t) {
            thrown = t;
            throw t;
         } finally {
            CloseableKt.closeFinally(it, thrown);
         }
      } catch (Exception e) {
         DurationFormatter.logError("根据菜谱ID查找关键字时发生错误: ", e.getMessage(), "KeyWordDao");
      }

      return keyWords;
   }

   public final void insert(CaiPu caiPu) {
      Intrinsics.checkNotNullParameter(caiPu, "caiPu");
      SQLiteDatabase db = this.dbHelper.getWritableDatabase();

      try {
         // Deleting first makes insert a replace, so saving the same CaiPu twice does not double
         // its rows. No transaction wraps these steps, so an exception part way leaves the old
         // rows gone and only some new ones written.
         db.delete("KeyWord", "caiPuId = ?", new String[]{String.valueOf(caiPu.getId())});
         // Splits on "," with no trimming. "a, b" stores "a" and " b" (length 2), and an empty
         // keyword string stores one empty keyword of length 0.
         List<String> keyWords = (List<String>) StringsKt.split(caiPu.getKeywords(), new String[]{","}, false, 0);

         for (String keyWord : keyWords) {
            ContentValues values = new ContentValues();
            values.put("caiPuId", caiPu.getId());
            values.put("keyWord", keyWord);
            // Stored so findKeyWord can sort by length in SQL.
            values.put("keyLength", keyWord.length());
            db.insert("KeyWord", (String)null, values);
            Log.d("KeyWordDao", "insert: " + values);
         }
      } catch (Exception e) {
         DurationFormatter.logError("插入插入菜谱关键字失败: ", e.getMessage(), "KeyWordDao");
      }
   }
}
