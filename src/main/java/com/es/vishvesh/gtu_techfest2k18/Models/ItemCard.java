/*
 * Holds two plain strings that stay null until set, so default Java serialization covers it with
 * no custom code.
 */
package com.es.vishvesh.gtu_techfest2k18.Models;

import java.io.Serializable;

/**
 * One card of an event's details: a title and its text.
 */
public class ItemCard implements Serializable {
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
