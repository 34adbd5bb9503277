/*
 * Stores and reads per-user check-in days in the SQLite table QianDao through MyDatabaseHelper.
 * Each row pairs a user name with an ISO date string. The record query also serves as the
 * once-a-day guard for the insert, and deletion clears every row of one name.
 */
package com.braroza.food.dataandtool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The local check-in record (table QianDao): one row a day that a user checked in.
 */
public final class QianDaoDao {
    private final MyDatabaseHelper dbHelper;

    public QianDaoDao(Context context) {
        this.dbHelper = new MyDatabaseHelper(context);
    }

    // 当前用户的签到日期
    public final List<LocalDate> qianDaoRecord() {
        List<LocalDate> record = new ArrayList<>();
        SimpleUser user = Global.INSTANCE.getSimpleUser();
        // With no signed-in user the method returns an empty list without opening the database.
        if (user == null) return record;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT date FROM QianDao WHERE name = ? ORDER BY date", new String[]{user.getName()})) {
            while (cursor.moveToNext()) {
                // Dates are written with LocalDate.toString (yyyy-MM-dd), which parse reads back,
                // and ORDER BY on that text also sorts them by day.
                record.add(LocalDate.parse(cursor.getString(0)));
            }
        }
        return record;
    }

    // 当前用户今天签到，已签到则不再记录
    public final void insertToday() {
        SimpleUser user = Global.INSTANCE.getSimpleUser();
        // The whole record is read to look for today, so a second call on the same day adds no
        // row.
        if (user == null || qianDaoRecord().contains(LocalDate.now())) return;
        ContentValues values = new ContentValues();
        values.put("name", user.getName());
        values.put("date", LocalDate.now().toString());
        dbHelper.getWritableDatabase().insert("QianDao", null, values);
    }

    // 删除指定用户的签到记录
    public final void deleteByName(String name) {
        dbHelper.getWritableDatabase().delete("QianDao", "name = ?", new String[]{name});
    }
}
