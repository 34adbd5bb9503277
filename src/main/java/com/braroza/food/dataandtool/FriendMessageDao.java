/*
 * Stores friend messages in the SQLite table FriendMessage, filtered per recipient by toName.
 * allMessage reads one recipient's messages newest first, then marks them all read and broadcasts
 * that the unread count changed, so a later unreadCount for the same name returns 0. insertMany
 * always stores new rows as unread. Query failures are logged and give an empty or partial list or
 * a count of 0 rather than throwing.
 */
package com.braroza.food.dataandtool;

import app.layout2.DurationFormatter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class FriendMessageDao {
	public static final int $stable = 0;

	private final MyDatabaseHelper dbHelper;

	public FriendMessageDao(Context context) {
		dbHelper = new MyDatabaseHelper(context);
	}

	@SuppressLint("Range")
	public final List<FriendMessage> allMessage(String name) {
		// Writable because the same call later updates the read flag.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		List<FriendMessage> result = new ArrayList<>();
		String sql = "SELECT * FROM FriendMessage WHERE toName = ? ORDER BY relativeDate DESC";

		try {
			try (Cursor cursor = db.rawQuery(sql, new String[] { name })) {
				while (cursor.moveToNext()) {
					int id = cursor.getInt(cursor.getColumnIndex("id"));
					// Any nonzero value in the read column counts as read.
					boolean isRead = cursor.getInt(cursor.getColumnIndex("read")) != 0;
					String from = cursor.getString(cursor.getColumnIndex("fromName"));
					String to = cursor.getString(cursor.getColumnIndex("toName"));
					String content = cursor.getString(cursor.getColumnIndex("content"));
					int relativeDate = cursor.getInt(cursor.getColumnIndex("relativeDate"));
					String image = cursor.getString(cursor.getColumnIndex("image"));
					String displayName = cursor.getString(cursor.getColumnIndex("displayName"));

					FriendMessage message = new FriendMessage(
							id,
							isRead,
							from,
							to,
							content,
							relativeDate,
							image,
							displayName
					);

					result.add(message);
				}
			}

			// 读取后将该用户的消息全部标记为已读，并广播通知未读数变化
			ContentValues values = new ContentValues();
			// Runs only after the cursor is closed, so the returned messages keep the read state
			// they had before this call. If the query throws, neither the update nor the broadcast
			// happens.
			values.put("read", 1);
			db.update("FriendMessage", values, "toName = ?", new String[]{ name });
			Intent intent = new Intent("com.braroza.food.DEC_UNREAD_FRIEND_MESSAGE");
			// Limiting the broadcast to this app's package keeps other apps from receiving it. It
			// is sent even when no row changed.
			intent.setPackage(Global.INSTANCE.getContext().getPackageName());
			Global.INSTANCE.getContext().sendBroadcast(intent);
		} catch (Exception e) {
			DurationFormatter.log("获取所有消息失败: ", e.getMessage(), "FriendMessageDao");
		}

		return result;
	}

	public final void insertMany(List<FriendMessage> messages) {
		// There is no try block and no transaction, so each row is inserted on its own and a
		// failure part way leaves the earlier rows stored.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		for (FriendMessage message : messages) {
			ContentValues values = new ContentValues();
			// id is not put, so its value comes from the table. read is forced to 0 whatever the
			// message holds.
			values.put("read", 0);
			values.put("fromName", message.getFrom());
			values.put("toName", message.getTo());
			values.put("content", message.getContent());
			values.put("relativeDate", message.getRelativeDate());

			String imageUrl = message.getImage();
            // A null image is stored as an empty string, so readers get "" rather than null.
            if (imageUrl == null) {
				imageUrl = "";
			}
			values.put("image", imageUrl);
			values.put("displayName", message.getDisplayName());

			db.insert("FriendMessage", null, values);
		}
	}

	public final void deleteById (String name,int id){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String sql = "toName = ? AND id = ?";

		try{
			// Both conditions must match, so an id belonging to another recipient is not deleted.
			db.delete("FriendMessage", sql, new String[]{name, String.valueOf(id)});
		}catch (Exception e) {
			DurationFormatter.log( "删除指定id好友消息失败: ", e.getMessage(), "FriendMessageDao");
		}
	}

	public final void deleteByName (String name){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String sql = "toName = ?";

		try{
			db.delete("FriendMessage", sql, new String[]{name});
		}catch (Exception e){
			DurationFormatter.log("删除指定用户所有好友消息失败: ", e.getMessage(), "FriendMessageDao");
		}
	}

	public final int unreadCount(String name) {
		// Returns 0 when the query fails or yields no row.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String sql = "SELECT COUNT(*) FROM FriendMessage WHERE read = 0 AND toName = ?";

		int count = 0;

		try {
			try (Cursor cursor = db.rawQuery(sql, new String[] { name })) {
				if (cursor.moveToFirst()) {
					count = cursor.getInt(0);
				}
			}
		} catch (Exception e) {
			DurationFormatter.log("获取未读消息数量失败: ", e.getMessage(), "FriendMessageDao");
		}

		return count;
	}

}
