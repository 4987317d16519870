/*
 * Builds the in-memory list of departments and their events from per-department JSON documents
 * that LoadDataFromJsonFile.GetData returns. ReadData walks dept_list in order. For each
 * department it reads the name, image and id, then turns every entry of the events array into an
 * ItemList holding an ItemEvent with a time and its cards. LoadImageByName turns image names into
 * drawable ids using the context saved at the start of ReadData, so that context must be set
 * before any lookup.
 */
package com.es.vishvesh.gtu_techfest2k18.Data;

import android.content.Context;

import com.es.vishvesh.gtu_techfest2k18.Models.ItemCard;
import com.es.vishvesh.gtu_techfest2k18.Models.ItemDepartment;
import com.es.vishvesh.gtu_techfest2k18.Models.ItemEvent;
import com.es.vishvesh.gtu_techfest2k18.Models.ItemList;
import com.es.vishvesh.gtu_techfest2k18.Models.TimeOfEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadDataFromJsonObject {

    private Context context;

    /**
     * One GetData name per department; this order is the order of the returned list and so of the
     * pages built from it.
     */
    private String[] dept_list = {
            "ecdata",
            "electricaldata",
            "civildata",
            "computerdata",
            "mechanicaldata",
            "pharmacydata",
            "applied_sciencedata",
    };

    /**
     * A missing key or a wrongly typed value, other than an image name, throws JSONException out
     * of the whole call, so no partial list is returned.
     */
    public ArrayList<ItemDepartment> ReadData(Context c) throws JSONException {

        // Saved for LoadImageByName, which takes no context of its own.
        this.context = c;

        ArrayList<ItemDepartment> mDepartmentList = new ArrayList<>();

        for (String deptName : dept_list) {

            ItemDepartment mDepartment = new ItemDepartment();

            JSONObject deptDetailDataOne = LoadDataFromJsonFile.GetData(c, deptName);
            assert deptDetailDataOne != null;

            mDepartment.setDeptname(deptDetailDataOne.getString("deptname"));
            mDepartment.setDeptimg(LoadImageByName("deptimg", deptDetailDataOne));
            mDepartment.setId(deptDetailDataOne.getInt("deptID"));

            ArrayList<ItemList> itemListArray = new ArrayList<>();

            JSONArray listEvent = deptDetailDataOne.getJSONArray("events");

            for (int innerIndex = 0; innerIndex < listEvent.length(); innerIndex++) {
                ItemList eventItem = new ItemList();
                if (innerIndex < listEvent.length()) {
                    eventItem.setImage(LoadImageByName("eventimg", listEvent.getJSONObject(innerIndex)));
                    eventItem.setMainTitle(listEvent.getJSONObject(innerIndex).getString("eventname"));
                    eventItem.setDescription(listEvent.getJSONObject(innerIndex).getString("eventdesc"));
                    eventItem.setId(listEvent.getJSONObject(innerIndex).getInt("eventid"));

                    JSONObject eventDetails = listEvent.getJSONObject(innerIndex).getJSONObject("eventdetails");
                    ItemEvent itemEvent  = new ItemEvent();
                    // The detail object copies the id, name and description of the list item, so
                    // the details screen needs only the ItemEvent.
                    itemEvent.setEventId(eventItem.getId());
                    itemEvent.setEventDesc(eventItem.getDescription());
                    itemEvent.setEventName(eventItem.getMainTitle());
                    itemEvent.setMainImage(LoadImageByName("eventimg", listEvent.getJSONObject(innerIndex)));

                    JSONArray time = eventDetails.getJSONArray("eventtime");
                    // eventtime must hold at least seven integers; the first six are passed
                    // unchanged, and the seventh becomes true only when it is 0, e.g. a last value
                    // of 0 gives true and 1 gives false.
                    TimeOfEvent timeOfEvent =
                            new TimeOfEvent(time.getInt(0),time.getInt(1),time.getInt(2),time.getInt(3),time.getInt(4),time.getInt(5),(time.getInt(6)==0));
                    itemEvent.setEventTime(timeOfEvent);
                    ArrayList<ItemCard> CardList = new ArrayList<>();
                    JSONArray cardList = eventDetails.getJSONArray("cards");
                    for(int k = 0; k < cardList.length(); k++){
                        ItemCard oneCard = new ItemCard();
                        if(k < cardList.length()) {
                            oneCard.setTitle(cardList.getJSONObject(k).getString("cardtitle"));
                            oneCard.setDescription(cardList.getJSONObject(k).getString("carddes"));
                            CardList.add(oneCard);
                        }
                    }
                    itemEvent.setCardList(CardList);
                    eventItem.setEventDetail(itemEvent);
                    itemListArray.add(eventItem);
                }
                else
                {
                    itemListArray.add(null);
                }
            }

            mDepartment.setEventList(itemListArray);
            mDepartmentList.add(mDepartment);

        }
        return mDepartmentList;
    }

    /**
     * Reads the string under the key name and resolves it as a drawable of this package; a missing
     * key is logged and gives 0, and getIdentifier also returns 0 when no drawable has that name.
     */
    private int LoadImageByName(String name, JSONObject object) {
        int id = 0;
        try {
           id = context.getResources().getIdentifier(object.getString(name), "drawable", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return id;
    }

}
