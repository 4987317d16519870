/*
 * A mutable holder for one event row, filled field by field through setters. Unset ints read 0 and
 * unset references read null. EventTest requires image to be nonzero, id to be unique across all
 * departments, and eventDetail to hold at least one card.
 */
package com.es.vishvesh.gtu_techfest2k18.Models;

/**
 * One row of a department's event list, with the details that open when it is tapped.
 */
public class ItemList {
    private int image;
    private String mainTitle;
    private String description;
    private int id;
    private ItemEvent eventDetail;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ItemEvent getEventDetail() {
        return eventDetail;
    }

    public void setEventDetail(ItemEvent eventDetail) {
        this.eventDetail = eventDetail;
    }
}
