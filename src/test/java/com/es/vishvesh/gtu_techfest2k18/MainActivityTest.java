/*
 * Checks the drawer end to end. The activity opens on Home, entry 2 puts the Receipt fragment in
 * R.id.frg, entry 0 returns to Home, and entries 3 to 6 each start a VIEW intent for the matching
 * link, in order.
 */
package com.es.vishvesh.gtu_techfest2k18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnHomeAndDrawerOpensScreensAndLinks() {
        MainActivity activity = App.start();
        assertEquals("Home", activity.getTitle());

        App.choose(activity, 2);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frg) instanceof recipt);
        assertEquals("Receipt", activity.getTitle());
        App.choose(activity, 0);
        assertEquals("Home", activity.getTitle());

        String[] links = {URL_links.URL_team, URL_links.URL_day1, URL_links.URL_day2, URL_links.URL_Registration};
        for (int i = 0; i < links.length; i++) {
            App.choose(activity, 3 + i);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the intent from its own click.
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(links[i], browser.getDataString());
        }
    }
}
