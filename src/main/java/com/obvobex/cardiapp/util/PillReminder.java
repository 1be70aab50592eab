/*
 * Carries one pill reminder between the database helper and the screens. Every field but id is
 * final and set by the constructor. The id stays 0 until PillReminderDatabaseHelper saves or loads
 * the reminder and calls setId.
 */
package com.obvobex.cardiapp.util;

import java.io.Serializable;

/**
 * A saved pill reminder. Sent whole to the edit screen as the "Pill Item" extra.
 */
public class PillReminder implements Serializable {
    /**
     * Zero, the int default, until setId is called; the helper's update and delete match rows by
     * this value.
     */
    private int id;
    private final String drugName;
    private final String dose;
    private final String setTime;
    private final String setEndDate;
    /**
     * reminderTime and endDate are stored in INTEGER columns and the other fields in TEXT columns,
     * so the helper must read these two with getLong.
     */
    private final long reminderTime;
    private final long endDate;
    private final String isRepeating;
    private final String reminderInterval;

    public PillReminder(String drugName, String dose, String setTime, String setEndDate, long reminderTime,
                        long endDate, String isRepeating, String reminderInterval) {
        this.drugName = drugName;
        this.dose = dose;
        this.setTime = setTime;
        this.setEndDate = setEndDate;
        this.reminderTime = reminderTime;
        this.endDate = endDate;
        this.isRepeating = isRepeating;
        this.reminderInterval = reminderInterval;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDose() {
        return dose;
    }

    public String getSetTime() {
        return setTime;
    }

    public String getSetEndDate() {
        return setEndDate;
    }

    public long getReminderTime() {
        return reminderTime;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getIsRepeating() {
        return isRepeating;
    }

    public String getReminderInterval() {
        return reminderInterval;
    }
}
