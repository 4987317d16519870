/*
 * Test helpers that act through the views a user touches, then run queued main-thread work so that
 * fragment commits and posted tasks finish before a test checks anything. start must come first.
 * openFirstEvent also needs the Event screen to be shown already, for example after
 * choose(activity, 1).
 */
package com.es.vishvesh.gtu_techfest2k18;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.github.florent37.materialviewpager.MaterialViewPager;

import org.robolectric.Robolectric;

/**
 * Drives the app as a person would: starts it, chooses drawer entries, taps an event.
 */
public class App {

    public static MainActivity start() {
        // setup runs create, start, resume and makes the activity visible, so its views are laid
        // out and ready.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void choose(MainActivity activity, int entry) {
        ListView drawer = activity.findViewById(R.id.drawerList);
        shadowOf(drawer).performItemClick(entry);
        // performItemClick only triggers onItemClick, whose commit is queued; idling the main
        // looper applies it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first event of the first department on the Event screen. */
    public static void openFirstEvent(MainActivity activity) {
        MaterialViewPager pager = activity.findViewById(R.id.materialViewPager);
        Fragment page = (Fragment) pager.getViewPager().getAdapter().instantiateItem(pager.getViewPager(), 0);
        ((RecyclerView) page.getView()).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
