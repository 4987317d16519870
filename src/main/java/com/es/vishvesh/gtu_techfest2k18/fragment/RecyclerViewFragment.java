/*
 * Builds a vertical list in code, with no layout file, from the list handed to setListOfEvnts.
 * That list must be set before the view is created, because onCreateView passes it straight to the
 * adapter. It lives only in a field, not in the fragment's arguments, so a fragment the system
 * recreates with its no-argument constructor starts with null.
 */
package com.es.vishvesh.gtu_techfest2k18.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.es.vishvesh.gtu_techfest2k18.Event.TestRecyclerViewAdapter;
import com.es.vishvesh.gtu_techfest2k18.Models.ItemList;

import java.util.List;

/**
 * One department's page in EventFragment: its events in a list.
 */
public class RecyclerViewFragment extends Fragment {

    private List<ItemList> listOfEvnts;

    public void setListOfEvnts(List<ItemList> listOfEvnts) {
        this.listOfEvnts = listOfEvnts;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter opens an event's details through its Context, which must be the Activity.
        recyclerView.setAdapter(new TestRecyclerViewAdapter(listOfEvnts, getActivity()));
        return recyclerView;
    }
}
