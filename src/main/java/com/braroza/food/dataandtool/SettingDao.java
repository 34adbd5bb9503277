/*
 * Stores the app's Setting object as one JSON string in the settingStr column of the Setting
 * table. getSetting reads the first row, parses the text into a Gson JsonObject and hands it to
 * Setting.Companion.newInstance to rebuild the object. update serialises the whole Setting with
 * Gson and writes it back, inserting a row only when none exists. Read failures fall back to a
 * freshly built default Setting instead of throwing.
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.layout2.DurationFormatter;

public final class SettingDao {
    public static final int $stable = 0;
    private final MyDatabaseHelper dbHelper;

    public SettingDao(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.dbHelper = new MyDatabaseHelper(context);
    }

    // 获取设置
    @SuppressLint("Range")
    public final Setting getSetting() {
        Setting defaultSetting = new Setting();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Gson gson = new Gson();

        try {
            Object e;
            Cursor cursor = db.rawQuery("SELECT settingStr FROM Setting", null);
            Throwable throwable = null;

            try {
                // Only the first row is read; when the table is empty the default Setting built
                // above is returned.
                if (cursor.moveToFirst()) {
                    String settingStr = cursor.getString(cursor.getColumnIndex("settingStr"));
                    Log.d("SettingDao", settingStr);
                    Setting.Companion companion = Setting.Companion;
                    JsonObject jsonObject = (JsonObject)gson.fromJson(settingStr, JsonObject.class);
                    Intrinsics.checkNotNullExpressionValue(jsonObject, "fromJson(...)");
                    e = companion.newInstance(jsonObject);
                } else {
                    e = defaultSetting;
                }
                return (Setting)e;
            } catch (Throwable e1) {
                throwable = e1;
                throw e1;
            } finally {
                // Closes the cursor on both the return path and the rethrow path, attaching any
                // close error to the original throwable.
                CloseableKt.closeFinally(cursor, throwable);
            }
        } catch (Exception e) {
            // A JSON parse error or a null parse result (caught by the null check) ends here and
            // returns the default Setting.
            DurationFormatter.log("获取指定日期的记账记录失败: ", e.getMessage(), "EllaTixDao");
            return defaultSetting;
        }
    }

    // 更新设置
    public final void update(Setting setting) {
        // A null setting is silently ignored.
        if (setting != null) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            Gson gson = new Gson();
            String settingJson = gson.toJson(setting);

            try {
                ContentValues values = new ContentValues();
                values.put("settingStr", settingJson);
                // With no where clause every existing row gets the new JSON; an insert happens
                // only when zero rows were changed, i.e. the table was empty.
                if (db.update("Setting", values, null, null) == 0) {
                    db.insert("Setting", null, values);
                }
            } catch (Exception e) {
                DurationFormatter.log("插入新的设置记录失败: ", e.getMessage(), "SettingDao");
            }

        }
    }
}
