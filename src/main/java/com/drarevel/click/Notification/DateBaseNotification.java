/*
 * Stores push notifications per user in a local SQLite table and reads them back as Notification
 * models. Inserting writes the user id, title and description and leaves the row id to
 * AUTOINCREMENT. Reading selects every row for one user id and maps the title column onto the
 * model's address field. Raising the version makes onUpgrade drop the table, losing all stored
 * rows, and then recreate it.
 */
package com.drarevel.click.Notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.drarevel.click.model.Notification;

import java.util.ArrayList;

public class DateBaseNotification extends SQLiteOpenHelper {
    private static final String CREATE_TABLE_ITEMS = "CREATE TABLE Notification(notificationID INTEGER PRIMARY KEY AUTOINCREMENT,userID TEXT,notificationTitle TEXT,notificationDesc TEXT );";
    private static final int DATABASE_VERSION = 1;
    private static String DATABASE_NAME = "ThekaDateBase";
    private static final String KEY_DESCRIPTION = "notificationDesc";
    private static final String KEY_ID = "notificationID";
    private static final String KEY_TITLE = "notificationTitle";
    private static final String KEY_USERID = "userID";
    private static final String TABLE_ITEMS = "Notification";

    public DateBaseNotification(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_ITEMS);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Notification");
        onCreate(db);
    }

    public void addNotification(String userID, String title, String desc) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_USERID, userID);
        values.put(KEY_TITLE, title);
        values.put(KEY_DESCRIPTION, desc);
        // insert reports failure by returning -1 rather than by throwing, so the outcome is only
        // logged here.
        long r = db.insert(TABLE_ITEMS, null, values);
        // Closing after each insert means the next call to getWritableDatabase reopens the
        // database.
        db.close();
        if (r == -1) {
            Log.e("** insert", "failed");
        } else {
            Log.e("** insert", "done");
        }
    }

    public ArrayList<Notification> getNotifications(String userID) {
        ArrayList<Notification> notifications = new ArrayList<>();
        String selectQuery = "SELECT  * FROM Notification WHERE userID = ?";
        // String.valueOf turns a null id into the text null, which does not match rows whose
        // userID column holds SQL NULL.
        Cursor cursor = getWritableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(userID)});
        // moveToFirst is false on an empty result, so a user with no rows gets an empty list
        // rather than null.
        if (cursor.moveToFirst()) {
            do {
                Notification item = new Notification();
                item.setId(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                // The stored title goes into the address field, which is the same field
                // MyFCMService reads its title from.
                item.setAddress(cursor.getString(cursor.getColumnIndex(KEY_TITLE)));
                item.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
                notifications.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return notifications;
    }
}
