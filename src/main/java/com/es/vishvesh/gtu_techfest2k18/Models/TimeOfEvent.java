/*
 * Holds the date and clock parts as plain ints, all fixed in the constructor. With no setters, an
 * instance never changes after it is built. Only primitive fields are kept, so default
 * serialization is enough. No range is checked: a month of 13 or minutes of 75 are stored as
 * given.
 */
package com.es.vishvesh.gtu_techfest2k18.Models;

import java.io.Serializable;

/**
 * When an event takes place, as read from its "eventtime"; am is true before noon.
 */
public class TimeOfEvent implements Serializable {
    private int year;
    private int month;
    private int day;
    private int hours;
    private int minutes;
    private int second;
    private boolean am;

    public TimeOfEvent(int year, int month, int day, int hours, int minutes, int second, boolean am) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
        this.minutes = minutes;
        this.second = second;
        this.am = am;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getSecond() {
        return second;
    }
}
