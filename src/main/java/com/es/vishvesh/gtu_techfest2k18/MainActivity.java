/*
 * Hosts the app's one screen: a navigation drawer whose first three entries swap a fragment into
 * R.id.frg and whose last four send a VIEW intent to a browser. Drawer clicks reach onItemClick,
 * which empties the fragment back stack before every swap, so Back never returns to an earlier
 * drawer screen. State meant to outlive a single fragment is kept in public static fields and in
 * the static instance, so it survives fragment swaps.
 */
package com.es.vishvesh.gtu_techfest2k18;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.es.vishvesh.gtu_techfest2k18.Event.EventFragment;
import com.es.vishvesh.gtu_techfest2k18.Event.itemDetailsFragment;

/**
 * Opens on "Home"; the drawer opens Event and Receipt in R.id.frg and the pages of URL_links in
 * a browser.
 */
public class MainActivity extends FragmentActivity implements AdapterView.OnItemClickListener {

    public static boolean open;
    /**
     * onItemClick resets this to false on every swap, so it is true only if other code sets it
     * after the Event screen opens.
     */
    public static boolean EventAlreadyOpened;
    /**
     * Computed in onItemClick just before the stack is popped, from the fragment that is being
     * left.
     */
    public static boolean DrawerEventClicked;
    private static MainActivity instance;
    DrawerLayout drawer;

    /**
     * Returns the activity last passed through onCreate, and null before any onCreate has run.
     */
    public static MainActivity getInsatnce() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_main);
        setTitle("Home");
        drawer = findViewById(R.id.drawer);
        ListView drawerList = findViewById(R.id.drawerList);
        // Order matters: onItemClick maps positions 0–2 to its screens array and 3–6 to its links
        // array, so any reorder here must change both arrays.
        drawerList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{"Home", "Event", "Receipt", "Team", "Day 1", "Day 2", "Registration"}));
        drawerList.setOnItemClickListener(this);
        // Shows the home icon; onOptionsItemSelected turns a tap on it into opening the drawer
        // instead of up navigation.
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawer.openDrawer(Gravity.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        drawer.closeDrawers();
        // For example, position 5 ("Day 2") picks links[2], the day-two URL, and the fragment in
        // R.id.frg is left as it is.
        if (position > 2) {
            String[] links = {URL_links.URL_team, URL_links.URL_day1, URL_links.URL_day2, URL_links.URL_Registration};
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links[position - 3])));
            return;
        }
        // Index 0 is a bare Fragment, whose onCreateView returns no view, so Home leaves the
        // container empty.
        Fragment[] screens = {new Fragment(), new EventFragment(), new recipt()};
        FragmentManager fm = getFragmentManager();
        // Leaving an event's details for a drawer entry must not bring the event list back.
        DrawerEventClicked = EventAlreadyOpened && fm.findFragmentById(R.id.frg) instanceof itemDetailsFragment;
        EventAlreadyOpened = false;
        // Popping everything, including any event details added over EventFragment, means Back
        // after this swap does not lead back to them.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // commit is asynchronous: the new fragment attaches on a later main-loop pass, which is
        // why the tests idle the looper after each click.
        fm.beginTransaction().replace(R.id.frg, screens[position]).commit();
    }
}
