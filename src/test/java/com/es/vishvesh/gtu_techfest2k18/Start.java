/*
 * Not an assertion test: it starts MainActivity and prints its title and each drawer entry, a
 * quick way to see what the app shows without a device.
 */
package com.es.vishvesh.gtu_techfest2k18;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here, and prints what the screen shows:
 * mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = App.start();
        System.out.println("Title: " + activity.getTitle());
        ListView drawer = activity.findViewById(R.id.drawerList);
        for (int i = 0; i < drawer.getCount(); i++) {
            System.out.println("Drawer: " + drawer.getItemAtPosition(i));
        }
    }
}
