/*
 * Holds one visit reminder in the form the visit database helper stores it. All fields but id are
 * fixed at construction. The id is 0 until the helper's insert or read calls setId, and update and
 * delete then find the row by it. The date and time are kept as strings next to
 * timeInMilliseconds.
 */
package com.obvobex.cardiapp.util;

/**
 * A saved reminder of a doctor's visit, and how long before it to remind.
 */
public class VisitReminder {
    private int id;
    private final String doctorName;
    private final String setDate;
    private final String setTime;
    private final long timeInMilliseconds;
    private final String remindsBeforeTime;

    public VisitReminder(String doctorName, String setDate, String setTime, long timeInMilliseconds,
                         String remindsBeforeTime) {
        this.doctorName = doctorName;
        this.setDate = setDate;
        this.setTime = setTime;
        this.timeInMilliseconds = timeInMilliseconds;
        this.remindsBeforeTime = remindsBeforeTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getSetDate() {
        return setDate;
    }

    public String getSetTime() {
        return setTime;
    }

    public long getTimeInMilliseconds() {
        return timeInMilliseconds;
    }

    public String getRemindsBeforeTime() {
        return remindsBeforeTime;
    }
}
