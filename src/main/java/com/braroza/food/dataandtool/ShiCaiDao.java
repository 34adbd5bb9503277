/*
 * Reads and writes ShiCai rows (id, name, image, startMonth, endMonth) in the ShiCai table through
 * MyDatabaseHelper. getMaxId reports the highest stored id, and insertMany adds a batch one row at
 * a time. searchShiCaiByMonth returns the rows whose month range covers a given month, or every
 * row when the month is null. update replaces a row by deleting it by id and inserting it again.
 * Query errors are logged through DurationFormatter.log and produce a possibly partial list rather
 * than an exception.
 */
package com.braroza.food.dataandtool;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.layout2.DurationFormatter;

public final class ShiCaiDao {
    public static final int $stable = 0;
    private final MyDatabaseHelper dbHelper;

    public ShiCaiDao(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.dbHelper = new MyDatabaseHelper(context);
    }

    @SuppressLint("Range")
    public final Integer getMaxId() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT MAX(id) AS maxId FROM ShiCai", null);
        Integer maxId = null;
        Throwable throwable = null;

        try {
            // MAX over an empty table still yields one row holding NULL, so the isNull check makes
            // the method return null for an empty table. Errors here are rethrown to the caller.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                maxId = cursor.getInt(cursor.getColumnIndex("maxId"));
            }
        } catch (Throwable e) {
            throwable = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(cursor, (Throwable)throwable);
        }

        return maxId;
    }


    // 批量插入
    public final void insertMany(List<ShiCai> shiCais) {
        Intrinsics.checkNotNullParameter(shiCais, "shiCais");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Each row is inserted separately with no surrounding transaction. SQLiteDatabase.insert
        // reports a failed row by returning -1 rather than throwing, and that result is not
        // checked, so the loop goes on.
        for (ShiCai shiCai: shiCais){
            ContentValues values = new ContentValues();
            values.put("id", shiCai.getId());
            values.put("name", shiCai.getName());
            values.put("image", shiCai.getImage());
            values.put("startMonth", shiCai.getStartMonth());
            values.put("endMonth", shiCai.getEndMonth());
            db.insert("ShiCai", (String) null, values);
        }
    }

    //根据月份查询
    @SuppressLint("Range")
    public final List<ShiCai> searchShiCaiByMonth(Integer month) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        List list = (List) (new ArrayList());
        String query;
        // A null month skips filtering and returns every row in the table's own order.
        if (month != null) {
            // Ranges may wrap past December. For start 3 and end 5, month 4 matches through
            // BETWEEN. For start 11 and end 2, month 1 matches because 1 <= 2, while month 6 fails
            // both 6 <= 2 and 6 >= 11. Results come latest start month first, then highest id
            // first.
            query = "SELECT * FROM ShiCai WHERE " +
                    "(endMonth >= startMonth AND ? BETWEEN startMonth AND endMonth) OR " +
                    "(endMonth < startMonth AND (? <= endMonth OR ? >= startMonth)) " +
                    " ORDER BY startMonth DESC, id DESC";
            // The three placeholders all take the same month, passed as text.
            String[] selectionArgs = new String[]{month.toString(), month.toString(), month.toString()};

            try {
                Cursor cursor = db.rawQuery(query, selectionArgs);
                Throwable throwable3 = null;

                try {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex("id"));
                        String categoryName = cursor.getString(cursor.getColumnIndex("name"));
                        String categoryImage = cursor.getString(cursor.getColumnIndex("image"));
                        int startMonth = cursor.getInt(cursor.getColumnIndex("startMonth"));
                        int endMonth = cursor.getInt(cursor.getColumnIndex("endMonth"));
                        // A null name or image throws here. The outer catch logs the error, and
                        // the list keeps only the rows added before it.
                        Intrinsics.checkNotNull(categoryName);
                        Intrinsics.checkNotNull(categoryImage);
                        // 创建 ShiCai 对象
                        ShiCai shiCai = new ShiCai(id, categoryName, categoryImage, startMonth, endMonth);
                        ((List) list).add(shiCai);
                    }
                } catch (Throwable e1) {
                    throwable3 = e1;
                    throw e1;
                } finally {
                    CloseableKt.closeFinally(cursor, (Throwable) throwable3);
                }
            } catch (Exception e) {
                DurationFormatter.log("根据月份查询食材失败: ", e.getMessage(), "ShiCaiDao");
            }
        }else {
            // The unfiltered branch has no ORDER BY, so the row order is whatever SQLite returns.
            query = "SELECT * FROM ShiCai";
            try {
                Cursor cursor = db.rawQuery(query, null);

                Throwable throwable3 = null;

                try {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex("id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String imageUri = cursor.getString(cursor.getColumnIndex("image"));
                        int startMonth = cursor.getInt(cursor.getColumnIndex("startMonth"));
                        int endMonth = cursor.getInt(cursor.getColumnIndex("endMonth"));

                        Intrinsics.checkNotNull(name);
                        Intrinsics.checkNotNull(imageUri);
                        // 创建 ShiCai 对象
                        ShiCai shiCai = new ShiCai(id, name, imageUri, startMonth, endMonth);
                        ((List) list).add(shiCai);
                    }
                } catch (Throwable e1) {
                    throwable3 = e1;
                    throw e1;
                } finally {
                    CloseableKt.closeFinally(cursor, (Throwable) throwable3);
                }
            } catch (Exception e) {
                DurationFormatter.log("根据月份查询食材失败: ", e.getMessage(), "ShiCaiDao");
            }
        }
        // The list is empty when nothing matched or when the query failed before the first row.
        return (List) list;
    }



    // 更新食材
    public final void update(ShiCai shiCai) {
        Intrinsics.checkNotNullParameter(shiCai, "shiCai");
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        try {
            // Deleting then re-inserting with the same id replaces every column. If no row had
            // that id, this acts as a plain insert.
            db.delete("ShiCai", "id = ?", new String[]{String.valueOf(shiCai.getId())});

            ContentValues values = new ContentValues();
            values.put("id", Integer.valueOf(shiCai.getId()));
            values.put("name", shiCai.getName());
            values.put("image", shiCai.getImage());
            values.put("startMonth", Integer.valueOf(shiCai.getStartMonth()));
            values.put("endMonth", Integer.valueOf(shiCai.getEndMonth()));
            db.insert("ShiCai", (String)null, values);
            Log.d("ShiCaiDao", "更新食材: " + values);
        } catch (Exception e) {
            DurationFormatter.log("更新食材失败: ", e.getMessage(), "ShiCaiDao");
        }
    }
}
