/*
 * Persists PillReminder objects in one SQLite table, at schema version 1. Fields map to columns
 * through toValues on writes and fromCursor on reads. Saving lets SQLite assign the id and writes
 * it back into the object; update and delete then find the row by that id, so a reminder must be
 * saved before it is updated or deleted. Every call opens the database through SQLiteOpenHelper,
 * which creates the table on first use.
 */
package com.obvobex.cardiapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obvobex.cardiapp.util.PillReminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the pill reminders in SQLite. A reminder's id is its row id.
 */
public class PillReminderDatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE = "pill_reminders";
    /**
     * fromCursor reads columns by position in this order: id at 0, drug_name at 1, through
     * reminder_interval at 8. A query that passed another column list would misread every field.
     */
    private static final String[] COLUMNS = {"id", "drug_name", "dose", "set_time", "set_end_date",
            "reminder_time", "end_date", "is_repeating", "reminder_interval"};

    public PillReminderDatabaseHelper(Context context) {
        super(context, "pill_reminders.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, drug_name TEXT, dose TEXT, "
                + "set_time TEXT, set_end_date TEXT, reminder_time INTEGER, end_date INTEGER, "
                + "is_repeating TEXT, reminder_interval TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, with every stored reminder, and recreates it empty;
        // old rows are not carried over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * The id is left out, so an insert gets a fresh AUTOINCREMENT id and an update never changes
     * the row's id.
     */
    private static ContentValues toValues(PillReminder reminder) {
        ContentValues values = new ContentValues();
        values.put("drug_name", reminder.getDrugName());
        values.put("dose", reminder.getDose());
        values.put("set_time", reminder.getSetTime());
        values.put("set_end_date", reminder.getSetEndDate());
        values.put("reminder_time", reminder.getReminderTime());
        values.put("end_date", reminder.getEndDate());
        values.put("is_repeating", reminder.getIsRepeating());
        values.put("reminder_interval", reminder.getReminderInterval());
        return values;
    }

    private static PillReminder fromCursor(Cursor cursor) {
        PillReminder reminder = new PillReminder(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getString(4), cursor.getLong(5), cursor.getLong(6), cursor.getString(7), cursor.getString(8));
        reminder.setId(cursor.getInt(0));
        return reminder;
    }

    public void savePillReminder(PillReminder reminder) {
        // insert returns the new row id as a long, cast to int here; a failed insert returns -1,
        // which then becomes the reminder's id.
        reminder.setId((int) getWritableDatabase().insert(TABLE, null, toValues(reminder)));
    }

    public List<PillReminder> getAllPillReminders() {
        List<PillReminder> reminders = new ArrayList<>();
        // Ordered by id, which under AUTOINCREMENT only grows, so reminders come back in the order
        // they were saved; an empty table gives an empty list.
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
    public PillReminder getPillReminder(int id) {
        Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        PillReminder reminder = cursor.moveToFirst() ? fromCursor(cursor) : null;
        cursor.close();
        return reminder;
    }

    public void updatePillReminder(PillReminder reminder) {
        // Overwrites every column of the row with a matching id; if no row has that id, nothing
        // changes and no error is raised.
        getWritableDatabase().update(TABLE, toValues(reminder), "id = ?",
                new String[]{String.valueOf(reminder.getId())});
    }

    public void delete(PillReminder reminder) {
        // Only the id is used; an id with no row removes nothing.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(reminder.getId())});
    }
}
