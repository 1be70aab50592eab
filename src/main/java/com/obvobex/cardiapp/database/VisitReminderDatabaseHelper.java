/*
 * Keeps VisitReminder objects in a single SQLite table in their own database file, converting with
 * toValues on write and fromCursor on read. addVisitReminder stores the row id that SQLite assigns
 * back into the object. The update, get and delete methods look rows up by that id, so a reminder
 * has to be added before it can be changed or removed.
 */
package com.obvobex.cardiapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvobex.cardiapp.util.VisitReminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the visit reminders in SQLite. A reminder's id is its row id.
 */
public class VisitReminderDatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "visit_reminders";
    /**
     * fromCursor reads by position in this order, id at 0 and doctor_name at 1 up to
     * reminds_before at 5, so the queries must pass exactly this array.
     */
    private static final String[] COLUMNS = {"id", "doctor_name", "set_date", "set_time", "time_in_milliseconds",
            "reminds_before"};

    public VisitReminderDatabaseHelper(Context context) {
        super(context, "visit_reminders.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, doctor_name TEXT, "
                + "set_date TEXT, set_time TEXT, time_in_milliseconds INTEGER, reminds_before TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version bump discards every stored visit reminder; onCreate then makes the table
        // afresh.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Leaves out id, so the database assigns it on insert and an update keeps the row's existing
     * id.
     */
    private static ContentValues toValues(VisitReminder reminder) {
        ContentValues values = new ContentValues();
        values.put("doctor_name", reminder.getDoctorName());
        values.put("set_date", reminder.getSetDate());
        values.put("set_time", reminder.getSetTime());
        values.put("time_in_milliseconds", reminder.getTimeInMilliseconds());
        values.put("reminds_before", reminder.getRemindsBeforeTime());
        return values;
    }

    private static VisitReminder fromCursor(Cursor cursor) {
        VisitReminder reminder = new VisitReminder(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getLong(4), cursor.getString(5));
        reminder.setId(cursor.getInt(0));
        return reminder;
    }

    public void addVisitReminder(VisitReminder reminder) {
        // The long row id is cast to int; a failed insert yields -1 as the id.
        reminder.setId((int) getWritableDatabase().insert(TABLE, null, toValues(reminder)));
    }

    public List<VisitReminder> getAllVisitReminders() {
        List<VisitReminder> reminders = new ArrayList<>();
        // Rows come back in insertion order because AUTOINCREMENT ids only grow; an empty table
        // returns an empty list.
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            reminders.add(fromCursor(cursor));
        }
        cursor.close();
        return reminders;
    }

    /**
     * The reminder with that id, or null when there is none.
     */
    public VisitReminder getVisitReminder(int id) {
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        VisitReminder reminder = cursor.moveToFirst() ? fromCursor(cursor) : null;
        cursor.close();
        return reminder;
    }

    public void updateVisitReminder(VisitReminder reminder) {
        // Matches on the id alone and overwrites all other columns; an unknown id updates no row.
        getWritableDatabase().update(TABLE, toValues(reminder), "id = ?",
                new String[]{String.valueOf(reminder.getId())});
    }

    public void delete(VisitReminder reminder) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(reminder.getId())});
    }
}
