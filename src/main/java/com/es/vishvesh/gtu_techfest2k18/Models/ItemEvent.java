/*
 * Serializable data holder for one event: its list of cards, name, time, an int image value, id
 * and description, each read and written through a getter and setter. Java serialization of an
 * instance also serializes the card list and the time, so ItemCard and TimeOfEvent must be
 * serializable for it to succeed.
 */
package com.es.vishvesh.gtu_techfest2k18.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemEvent implements Serializable {
    private ArrayList<ItemCard> cardList;
    private String EventName;
    private TimeOfEvent eventTime;
    private int MainImage;
    private int EventId;
    private String EventDesc;

    public String getEventDesc() {
        return EventDesc;
    }

    public void setEventDesc(String eventDesc) {
        EventDesc = eventDesc;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    /**
     * Starts with an empty list, so getCardList returns a non-null list until setCardList is given
     * null.
     */
    public ItemEvent() {
        this.cardList = new ArrayList<>();
    }

    public String getEventName() {
        return EventName;
    }

    public void  setEventName(String eventName) {
        EventName = eventName;
    }

    public TimeOfEvent getEventTime() {
        return eventTime;
    }

    public void setEventTime(TimeOfEvent eventTime) {
        this.eventTime = eventTime;
    }

    /**
     * Stores the caller's list itself, so later changes to that list also show in this event.
     */
    public ItemEvent(int image, ArrayList<ItemCard> list) {
        this.cardList = list;
        this.MainImage = image;
    }

    public int getMainImage() {
        return MainImage;
    }

    public void setMainImage(int mainImage) {
        MainImage = mainImage;
    }

    /**
     * Returns the internal list, so callers that add or remove cards change this event.
     */
    public ArrayList<ItemCard> getCardList() {
        return cardList;
    }

    public void setCardList(ArrayList<ItemCard> cardList) {
        this.cardList = cardList;
    }
}
