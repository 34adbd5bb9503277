/*
 * Keeps the User table, where each row holds a name, a double loggedKey and a currentUser flag set
 * to 1 for the active user. updateCurrentUser makes one named user current by clearing the flag
 * everywhere, then setting it on that name, inserting the user if needed. getCurrentUserLoginInfo
 * reads back the flagged row, and findUser looks a user up by name. Both return LoginInfo or null,
 * and clearCurrentUserTag and deleteUser undo the state.
 */
package com.braroza.food.dataandtool;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.layout2.DurationFormatter;

public final class UserDao {
    public static final int $stable = 0;
    private final MyDatabaseHelper dbHelper;

    public UserDao(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.dbHelper = new MyDatabaseHelper(context);
    }

    // 清空当前用户标记
    public final void clearCurrentUserTag() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("currentUser", 0);
        // A null where clause applies the update to every row, so afterwards no user is current.
        db.update("User", values, (String)null, (String[])null);
    }

    // 根据用户名删除用户
    public final int deleteUser(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Returns the number of rows removed, which is 0 when no user has that name.
        return db.delete("User", "name = ?", new String[]{name});
    }

    // 根据用户名查询用户
    @SuppressLint("Range")
    public final LoginInfo findUser(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        LoginInfo tmpUserInfo = null;

        try {
            Cursor cursor = db.rawQuery("SELECT * FROM User WHERE name = ?", new String[]{name});
            Throwable throwable2 = null;

            try {
                // Only the first row with that name is used, and no match gives null.
                if (cursor.moveToFirst()) {
                    String userName = cursor.getString(cursor.getColumnIndex("name"));
                    double loggedKey = cursor.getDouble(cursor.getColumnIndex("loggedKey"));
                    Intrinsics.checkNotNull(userName);
                    tmpUserInfo = new LoginInfo(userName, loggedKey);
                } else {
                    tmpUserInfo = null;
                }
                return tmpUserInfo;
            } catch (Throwable e) {
                throwable2 = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, throwable2);
            }
        } catch (Exception e) {
            // tmpUserInfo is still null unless the failure came after it was assigned, so errors
            // normally return null.
            DurationFormatter.log("查询用户失败: ", e.getMessage(), "UserDao");
            return tmpUserInfo;
        }
    }
    // 获取当前用户的登录信息（返回用户名和登录标记）
    public final LoginInfo getCurrentUserLoginInfo() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The flag is matched against the text "1". Only the first flagged row is returned, and
        // getColumnIndexOrThrow throws if the name or loggedKey column is missing.
        Cursor cursor = db.query("User", (String[])null, "currentUser = ?", new String[]{"1"}, (String)null, (String)null, (String)null);
        Intrinsics.checkNotNullExpressionValue(cursor, "query(...)");
        LoginInfo tmpLoginInfo;
        if (cursor.moveToFirst()) {
            String userName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            Intrinsics.checkNotNullExpressionValue(userName, "getString(...)");
            double loggedKey = cursor.getDouble(cursor.getColumnIndexOrThrow("loggedKey"));
            tmpLoginInfo = new LoginInfo(userName, loggedKey);
        } else {
            tmpLoginInfo = null;
        }

        cursor.close();
        return tmpLoginInfo;
    }

    // 更新当前用户数据
    public final void updateCurrentUser(SimpleUser user) {
        Intrinsics.checkNotNullParameter(user, "user");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Clearing every flag first ensures the previously current user is no longer marked once
        // the named user is flagged below.
        values.put("currentUser", 0);
        db.update("User", values, (String)null, (String[])null);
        ContentValues values2 = new ContentValues();
        values2.put("loggedKey", user.getLoggedKey());
        values2.put("currentUser", 1);
        // update returns the number of rows changed, so 0 means no row has this name yet, and a
        // new row is inserted already marked current.
        boolean userExists = db.update("User", values2, "name = ?", new String[]{user.getName()}) != 0;
        if (!userExists) {
            ContentValues valuesNew = new ContentValues();
            valuesNew.put("name", user.getName());
            valuesNew.put("loggedKey", user.getLoggedKey());
            valuesNew.put("currentUser", 1);
            db.insert("User", (String)null, valuesNew);
        }
    }
}
