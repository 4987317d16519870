/*
 * Shows events as a pager with one tab per department, and each tab is a RecyclerViewFragment
 * listing that department's events. The department list is read from JSON each time the view is
 * created. The pager adapter uses it for page count, titles and pages, and the header listener
 * uses it for images, all indexed the same way. MainActivity.open is set true while the view
 * exists and reset on detach, together with the title.
 */
package com.es.vishvesh.gtu_techfest2k18.Event;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.es.vishvesh.gtu_techfest2k18.Data.ReadDataFromJsonObject;
import com.es.vishvesh.gtu_techfest2k18.MainActivity;
import com.es.vishvesh.gtu_techfest2k18.Models.ItemDepartment;
import com.es.vishvesh.gtu_techfest2k18.R;
import com.es.vishvesh.gtu_techfest2k18.fragment.RecyclerViewFragment;
import com.github.florent37.materialviewpager.MaterialViewPager;
import com.github.florent37.materialviewpager.header.HeaderDesign;

import java.util.ArrayList;

import org.json.JSONException;

public class EventFragment extends Fragment {

    MaterialViewPager mViewPager;
    ArrayList<ItemDepartment> departmentDetail;
    FragmentTransaction mFragmentTransaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("Event");
        View v = inflater.inflate(R.layout.event_layout, container, false);
        MainActivity.open = true;
        mViewPager = v.findViewById(R.id.materialViewPager);
        try {
            departmentDetail = new ReadDataFromJsonObject().ReadData(MainActivity.getInsatnce().getApplicationContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Pages are built on demand by position, so page i shows the i-th department in dept_list
        // order.
        mViewPager.getViewPager().setAdapter(new FragmentStatePagerAdapter(MainActivity.getInsatnce().getSupportFragmentManager()) {
            @Override
            public android.support.v4.app.Fragment getItem(int position) {
                RecyclerViewFragment recyclerViewFragment = new RecyclerViewFragment();
                recyclerViewFragment.setListOfEvnts(departmentDetail.get(position).getEventList());
                return recyclerViewFragment;
            }

            @Override
            public int getCount() {
                return departmentDetail.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return departmentDetail.get(position).getDeptname();
            }
        });
        mViewPager.setMaterialViewPagerListener(new MaterialViewPager.Listener() {
            @Override
            public HeaderDesign getHeaderDesign(int page) {
                // The header image is addressed as an android.resource URI made from the package
                // name and the stored drawable id.
                return HeaderDesign.fromColorResAndUrl(
                        R.color.transparent,
                        "android.resource://" + getActivity().getPackageName() + "/" + departmentDetail.get(page).getDeptimg());
            }
        });
        // The limit equals the page count, e.g. seven departments give a limit of seven, so every
        // department page stays alive off screen and is not rebuilt while swiping.
        mViewPager.getViewPager().setOffscreenPageLimit(mViewPager.getViewPager().getAdapter().getCount());
        mViewPager.getPagerTitleStrip().setViewPager(mViewPager.getViewPager());
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        MainActivity.open = false;
        getActivity().setTitle("Home");
    }
}
