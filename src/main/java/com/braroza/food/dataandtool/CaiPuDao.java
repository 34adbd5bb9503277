/*
 * Reads and writes rows of the CaiPu table through a MyDatabaseHelper that each instance creates
 * for itself. update replaces a row by deleting it and inserting it again inside one transaction,
 * while insertMany inserts each row on its own. The card queries and findCaiPuById turn cursor
 * rows into CaiPuCard or CaiPu objects and close each cursor through closeFinally. If one of these
 * throws an exception, they log it and return what was built so far: a partial or empty list, or
 * null. getMaxId has no such catch and lets exceptions reach the caller.
 */
package com.braroza.food.dataandtool;

import kotlin.io.CloseableKt;

import app.layout2.DurationFormatter;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class CaiPuDao {
    private final MyDatabaseHelper dbHelper;

    public CaiPuDao(Context context) {
        dbHelper = new MyDatabaseHelper(context);
    }

    public final void update(CaiPu caiPu) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        db.beginTransaction();
        try {
            // Deleting first means the insert below cannot hit an existing row with the same id,
            // so the row ends up holding only the new values.
            db.delete("CaiPu", "id = ?", new String[]{String.valueOf(caiPu.getId())});
    
                // 2. 插入新的 CaiPu 对象
                ContentValues values = new ContentValues();
                values.put("id", caiPu.getId());
                values.put("name", caiPu.getName());
                values.put("summary", caiPu.getSummary());
                values.put("keywords", caiPu.getKeywords());
                values.put("content", caiPu.getContent());
                values.put("smallImage", caiPu.getSmallImage());
                values.put("largeImage", caiPu.getLargeImage());
    
                // insert returns -1 instead of throwing when it fails. Without
                // setTransactionSuccessful, endTransaction rolls back the delete as well, so the
                // old row survives.
                if (db.insert("CaiPu", null, values) != -1) {
                    db.setTransactionSuccessful();
                } else {
                    DurationFormatter.logError("更新菜谱失败: ", "insert returned -1", "CaiPuDao");
                }
            
        } catch (Exception e) {
            DurationFormatter.logError("更新菜谱失败: ", e.getMessage(), "CaiPuDao");
        } finally {
            // endTransaction commits only when setTransactionSuccessful was reached; on every
            // other path, including the catch, it rolls back.
            db.endTransaction();
        }
    }

    /**
     * No transaction wraps the loop. A row whose insert returns -1 is passed over and the
     * remaining rows are still inserted.
     */
    public final void insertMany(List<CaiPu> caiPus) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // 遍历列表并插入每个 CaiPu 对象
        for (CaiPu caiPu : caiPus) {
            ContentValues values = new ContentValues();
            values.put("id", caiPu.getId());
            values.put("name", caiPu.getName());
            values.put("summary", caiPu.getSummary());
            values.put("keywords", caiPu.getKeywords());
            values.put("content", caiPu.getContent());
            values.put("smallImage", caiPu.getSmallImage());
            values.put("largeImage", caiPu.getLargeImage());
    
            // 插入数据到数据库
            db.insert("CaiPu", null, values);
        }
    }

    @SuppressLint({"Range"})
    public final Integer getMaxId() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // MAX over an empty table still returns one row holding NULL, which is why the null check
        // below returns null instead of 0. For ids 3, 7 and 12 the result is 12.
        String sql = "SELECT MAX(id) AS maxId FROM caiPu";
        Cursor cursor = db.rawQuery(sql, null);
        Integer maxId;

        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                maxId = cursor.getInt(cursor.getColumnIndex("maxId"));
            } else {
                maxId = null; // 表是空的
            }
        } catch (Throwable t) {
            CloseableKt.closeFinally(cursor, t);
            throw t;
        }
        CloseableKt.closeFinally(cursor, null);

        return maxId;
    }

    @SuppressLint({"Range"})
    public final List<CaiPuCard> getAllCaiPuCard() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<CaiPuCard> caipuCardList = new ArrayList<CaiPuCard>();
        
        try {
            // Only the three columns needed by the three-argument CaiPuCard constructor are
            // selected.
            final Cursor cursor = db.rawQuery("SELECT id, name, smallImage FROM CaiPu", null);
            try {
                if (cursor.moveToFirst()) {
    
                    do {
                        Object obj;
                        int id = cursor.getInt(cursor.getColumnIndex("id"));
                        obj = cursor.getString(cursor.getColumnIndex("name"));
                        String smallImage = cursor.getString(cursor.getColumnIndex("smallImage"));
                        obj = new CaiPuCard(id, (String) obj, smallImage);
                        caipuCardList.add((CaiPuCard) obj);
                    } while (cursor.moveToNext());
                }
    
            } catch (Throwable t) {
                // After closing, the error is rethrown to the outer catch, which logs it and
                // returns the cards already collected.
                CloseableKt.closeFinally(cursor, t);
                throw t;
            }
            CloseableKt.closeFinally(cursor, null);
        } catch (Exception e) {
            DurationFormatter.logError("获取所有caipucard失败: ", e.getMessage(), "CaiPuDao");
        }
        
        return caipuCardList;
    }

    @SuppressLint({"Range"})
    public final List<CaiPuCard> searchCaiPuCard(String keyword) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        List<CaiPuCard> caipuCardList = new ArrayList<CaiPuCard>();
        // A null keyword returns an empty list without running a query.
        if (keyword == null) {
            return caipuCardList;
        } else {
            try {
                String searchQuery;
                searchQuery = "SELECT id, name, smallImage, summary FROM CaiPu WHERE keywords LIKE ?";
                // The keyword is bound as an argument and wrapped in %, so "egg" matches keywords
                // such as "tomato,egg". Any % or _ inside the keyword also act as wildcards.
                Cursor cursor = db.rawQuery(searchQuery, new String[]{"%" + keyword + "%"});
    
                try {
                    if (cursor.moveToFirst()) {
    
                        do {
                            int id = cursor.getInt(cursor.getColumnIndex("id"));
                            String name = cursor.getString(cursor.getColumnIndex("name"));
                            String smallImage = cursor.getString(cursor.getColumnIndex("smallImage"));
                            String summary = cursor.getString(cursor.getColumnIndex("summary"));
                            CaiPuCard card = new CaiPuCard(id, name, smallImage, summary);
                            caipuCardList.add(card);
                        } while (cursor.moveToNext());
                    }
    
                } catch (Throwable t) {
                    CloseableKt.closeFinally(cursor, t);
                    throw t;
                }
                CloseableKt.closeFinally(cursor, null);
            } catch (Exception e) {
                DurationFormatter.logError("关键字查询caipucard失败: ", e.getMessage(), "CaiPuDao");
            }
            return caipuCardList;
        }
    }

    @SuppressLint({"Range"})
    public final CaiPu findCaiPuById(int id) {

        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        CaiPu caipu = null;
        try {
            String query = "SELECT * FROM CaiPu WHERE id = ?";

            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id)});

            try {
                // Only the first matching row is read.
                if (cursor.moveToFirst()) {
                    Log.d("CaipuFragment", "cursor.moveToFirst():" + cursor.moveToFirst());

                    // The arguments follow the order id, name, summary, keywords, content,
                    // smallImage, largeImage, which is the same column order that update and
                    // insertMany write.
                    caipu = new CaiPu(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getString(cursor.getColumnIndex("name")),
                            cursor.getString(cursor.getColumnIndex("summary")),
                            cursor.getString(cursor.getColumnIndex("keyWords")),
                            cursor.getString(cursor.getColumnIndex("content")),
                            cursor.getString(cursor.getColumnIndex("smallImage")),
                            cursor.getString(cursor.getColumnIndex("largeImage"))
                    );
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(cursor, t);
                throw t;
            }
            CloseableKt.closeFinally(cursor, null);

        } catch (Exception e) {
            DurationFormatter.logError("查询caipu失败: ", e.getMessage(), "CaiPuDao");
        }

        return caipu;
    }
}
