/*
 * A mutable holder filled only through setters, so every field reads null or 0 until its setter
 * runs. setEventList keeps the caller's own list, not a copy, so later changes to that list show
 * through getEventList. The tests require deptimg to be nonzero for every department.
 */
package com.es.vishvesh.gtu_techfest2k18.Models;

import java.util.ArrayList;

/**
 * One department: its name, header image and events, one pager page in EventFragment.
 */
public class ItemDepartment {
    private String deptname;
    private int deptimg;
    private int id;
    private ArrayList<ItemList> eventList;

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public int getDeptimg() {
        return deptimg;
    }

    public void setDeptimg(int deptimg) {
        this.deptimg = deptimg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<ItemList> getEventList() {
        return eventList;
    }

    public void setEventList(ArrayList<ItemList> eventList) {
        this.eventList = eventList;
    }
}
