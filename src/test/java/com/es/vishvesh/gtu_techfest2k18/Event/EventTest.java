/*
 * Robolectric tests of the Event screen, run through the whole activity. They cover the department
 * pager, opening an event's details and going Back to the list, and restoring the details after
 * the activity is destroyed with its state passed through a Parcel. They also cover leaving the
 * details through the drawer and checking every department's bundled data.
 */
package com.es.vishvesh.gtu_techfest2k18.Event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.PagerAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.es.vishvesh.gtu_techfest2k18.App;
import com.es.vishvesh.gtu_techfest2k18.Data.ReadDataFromJsonObject;
import com.es.vishvesh.gtu_techfest2k18.MainActivity;
import com.es.vishvesh.gtu_techfest2k18.Models.ItemDepartment;
import com.es.vishvesh.gtu_techfest2k18.Models.ItemList;
import com.es.vishvesh.gtu_techfest2k18.R;
import com.es.vishvesh.gtu_techfest2k18.recipt;
import com.github.florent37.materialviewpager.MaterialViewPager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EventTest {

    @Test
    public void eventShowsDepartmentsAndATappedEventsCards() {
        MainActivity activity = App.start();
        App.choose(activity, 1);
        MaterialViewPager pager = activity.findViewById(R.id.materialViewPager);
        PagerAdapter pages = pager.getViewPager().getAdapter();
        // Seven pages, one per department; checking the first and the last title pins their order.
        assertEquals(7, pages.getCount());
        assertEquals("Electronics & Communication", pages.getPageTitle(0));
        assertEquals("Applied Science", pages.getPageTitle(6));

        App.openFirstEvent(activity);
        // Opening an event sets the activity title to the event's name, and each of its cards
        // becomes one child of llContainer; Circuit Debugging has two.
        assertEquals("Circuit Debugging", activity.getTitle());
        LinearLayout cards = activity.findViewById(R.id.llContainer);
        assertEquals(2, cards.getChildCount());
        assertEquals("Rules", ((TextView) cards.getChildAt(0).findViewById(R.id.tvCardTitle)).getText().toString());

        // Back, as Activity.onBackPressed does it (Robolectric's only finishes the activity)
        activity.getFragmentManager().popBackStackImmediate();
        // popBackStackImmediate has already popped; idling runs anything the pop posted to the
        // main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The details were added to the back stack over EventFragment, so a single pop brings the
        // list back, retitled "Event".
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frg) instanceof EventFragment);
        assertEquals("Event", activity.getTitle());
    }

    @Test
    public void detailsComeBackAfterTheActivityIsDestroyedAndRestored() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        App.choose(controller.get(), 1);
        App.openFirstEvent(controller.get());
        Bundle state = new Bundle();
        // saveInstanceState comes between stop and destroy, as in a real teardown, so the
        // fragments write their state into the Bundle.
        controller.pause().stop().saveInstanceState(state).destroy();

        // through a Parcel, as when the process is restored
        Parcel parcel = Parcel.obtain();
        // Passing the Bundle through a Parcel forces every saved value to be parcelable; a value
        // kept only as an object reference would pass without this step.
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // setup(Bundle) hands the saved state to onCreate, so the fragment manager rebuilds the
        // details screen itself.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(parcel.readBundle()).get();
        assertEquals("Circuit Debugging", restored.getTitle());
        assertEquals(2, ((LinearLayout) restored.findViewById(R.id.llContainer)).getChildCount());
    }

    @Test
    public void drawerEntryChosenFromDetailsStays() {
        MainActivity activity = App.start();
        App.choose(activity, 1);
        App.openFirstEvent(activity);
        // Choosing Receipt while the details are shown is the case in which onItemClick sets
        // DrawerEventClicked; the Receipt screen must stay instead of the event list coming back.
        App.choose(activity, 2);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frg) instanceof recipt);
        assertEquals("Receipt", activity.getTitle());
    }

    @Test
    public void everyEventHasAnImageCardsAndItsOwnId() throws Exception {
        // Reads the data straight from the assets, without any screen, so every department file is
        // parsed.
        List<ItemDepartment> departments = new ReadDataFromJsonObject().ReadData(RuntimeEnvironment.getApplication());
        assertEquals(7, departments.size());
        Set<Integer> ids = new HashSet<>();
        for (ItemDepartment department : departments) {
            // Android resource ids are never 0, so 0 here means no image was assigned.
            assertNotEquals(0, department.getDeptimg());
            for (ItemList event : department.getEventList()) {
                assertNotEquals(0, event.getImage());
                // Set.add returns false for a duplicate, so two events sharing an id fail here.
                assertTrue(ids.add(event.getId()));
                assertTrue(event.getEventDetail().getCardList().size() > 0);
            }
        }
    }
}
