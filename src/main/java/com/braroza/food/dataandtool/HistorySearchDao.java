/*
 * Keeps recent search keywords in the HistorySearch table with a millisecond timestamp. insert
 * removes any earlier row for the same keyword before adding a fresh one, so each keyword appears
 * once. getHistorySearch first purges rows older than ten days, then returns up to ten keywords,
 * newest first.
 */
package com.braroza.food.dataandtool;

import app.layout2.DurationFormatter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

public final class HistorySearchDao {

	public static final int $stable = 0;
	private final MyDatabaseHelper dbHelper;

	public HistorySearchDao(Context context) {
		dbHelper = new MyDatabaseHelper(context);
	}

	@SuppressLint("Range")
	public final List<String> getHistorySearch() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		List<String> searchRecords = new ArrayList<>();
		try {
			// This threshold and the timestamps in insert both treat local wall-clock time as UTC,
			// so the comparison stays consistent. For example, a row saved eleven days ago falls
			// below the threshold and is deleted.
			long thresholdMillis = LocalDateTime.now()
					.minusDays(10)
					.toInstant(ZoneOffset.UTC)
					.toEpochMilli();

			db.delete("HistorySearch", "timestamp < ?", new String[]{String.valueOf(thresholdMillis)});

			String sql = "SELECT * FROM HistorySearch ORDER BY timestamp DESC LIMIT 10";
			// A null selectionArgs array is allowed because the query has no placeholders.
			try (Cursor cursor = db.rawQuery(sql, null)) {
				while (cursor.moveToNext()) {
					String keyWord =cursor.getString(cursor.getColumnIndexOrThrow("keyWord"));
					searchRecords.add(keyWord);
				}
			}
		} catch (Exception e) {
			DurationFormatter.log("获取10天内最近10条搜索记录失败: ", e.getMessage(), "HistorySearchDao");
		}
		return searchRecords;
	}

	@SuppressLint("Range")
	public final void clearHistorySearch() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		List<String> searchRecords = new ArrayList<>();
		try {
			db.delete("HistorySearch",null,null);
		}catch (Exception e){
			DurationFormatter.log("清空搜索记录失败: ",e.getMessage(),"HistorySearchDao");
		}
	}

	public final void insert(String searchWord) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			// Deleting first makes a repeated search move to the top instead of adding a duplicate
			// row.
			db.delete("HistorySearch", "keyWord = ?", new String[]{searchWord});

			ContentValues values = new ContentValues();
			long timestamp = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli();
			values.put("timestamp", timestamp);
			values.put("keyWord", searchWord);

			db.insert("HistorySearch", null, values);
		} catch (Exception e){
			DurationFormatter.log("插入新的搜索记录失败: ",e.getMessage(),"HistorySearchDao");
		}
	}

	public final void updateTimestamp(String searchWord) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		long timestamp = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli();
		values.put("timestamp", timestamp);

		// Only rows with exactly this keyword change. If none match, nothing is written and no row
		// is inserted.
		db.update("HistorySearch", values, "keyWord = ?", new String[]{searchWord});
	}
}
