/*
 * Drives the Receipt screen against a local registration server. The app's plain-HTTP lookups are
 * routed there by setting http.proxyHost and http.proxyPort for the whole JVM, so a request to any
 * http host reaches that server. The tests cover a matching mobile number, an empty or
 * non-matching number, an unknown enrollment number, a refused connection, leaving mid-request,
 * and sign-in followed by sign-out.
 */
package com.es.vishvesh.gtu_techfest2k18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registration.RegistrationServer;

@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    private static HttpServer server;

    @BeforeClass
    public static void startRegistrationServer() throws Exception {
        // The port actually bound is read back from the server below, not taken from the argument.
        server = RegistrationServer.start(0);
        // System properties are global, so every http connection in the JVM goes through this
        // server until stopRegistrationServer clears them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopRegistrationServer() {
        // Cleared so that test classes run later in the same JVM connect directly again.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Enters the mobile number and submits the enrollment number. */
    private static void submit(MainActivity activity, String mobile, String enrollment) {
        ((EditText) activity.findViewById(R.id.mobile)).setText(mobile);
        ((SearchView) activity.findViewById(R.id.sv)).setQuery(enrollment, true);
    }

    /** Submits, then waits for the answer. */
    private static void lookUp(MainActivity activity, String mobile, String enrollment) throws Exception {
        submit(activity, mobile, enrollment);
        View progress = activity.findViewById(R.id.progressBar);
        // Polls at most 100 times at 100 ms each, about ten seconds, while the progress bar is
        // visible. Each pass idles the main looper so that the background answer can reach the
        // views.
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View firstRow(MainActivity activity) {
        ListView list = activity.findViewById(R.id.listView);
        // Builds row 0 straight from the adapter, whether or not the ListView has drawn it yet.
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void lookupShowsRegistrationsWhenMobileMatches() throws Exception {
        MainActivity activity = App.start();
        App.choose(activity, 2);
        // The mobile number matches this registration, so the row shows the event details.
        lookUp(activity, "9876543210", "150120107001");
        View row = firstRow(activity);
        assertEquals("Name    :   Asha Patel", text(row, R.id.tv1));
        assertTrue(text(row, R.id.tv5).contains("event :    Web Sprint"));
    }

    @Test
    public void lookupBranchesOnMobileAndUnknownNumber() throws Exception {
        MainActivity activity = App.start();
        App.choose(activity, 2);
        // With an empty mobile number the name still shows, but tv5 asks for the number instead of
        // giving details.
        lookUp(activity, "", "160170111042");
        View row = firstRow(activity);
        assertEquals("Name    :   Ravi Shah", text(row, R.id.tv1));
        assertEquals("\n\nEnter Mobile No...!!!", text(row, R.id.tv5));

        // A number that does not match this enrollment gets a message in place of the details.
        lookUp(activity, "9876543210", "160170111042");
        assertTrue(text(firstRow(activity), R.id.tv5).startsWith("\n\nRegistration details are only available"));

        // An unknown enrollment number shows the alert and leaves the list empty.
        lookUp(activity, "9876543210", "999");
        TextView alert = activity.findViewById(R.id.tvAlert);
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertEquals("Provide Registered enrollment number", alert.getText().toString());
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());

        int closedPort;
        // Binding and then closing a socket gives a port that is almost surely free, so the next
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        lookUp(activity, "9876543210", "150120107001");
        // Set back before the assertions, so a failing check cannot leave later lookups pointed at
        // the closed port.
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        // On failure the progress bar must be hidden, which also ends lookUp's wait early.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Could not load the registration, try again", alert.getText().toString());
    }

    @Test
    public void leavingBeforeTheAnswerDropsIt() throws Exception {
        MainActivity activity = App.start();
        App.choose(activity, 2);
        submit(activity, "9876543210", "150120107001");
        App.choose(activity, 0);
        // Leaves for Home while the request runs; the sleep gives the answer time to arrive, and
        // idling delivers it, which must not switch the screen back.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home", activity.getTitle());
    }

    @Test
    public void signInThenSignOut() {
        MainActivity activity = App.start();
        App.choose(activity, 2);
        activity.findViewById(R.id.signIn).performClick();
        // The sign-in screen is only recorded, not shown; receiveResult returns a result whose
        // email extra GoogleSignIn turns into the signed-in account.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("email", "asha@example.com"));
        assertEquals("asha@example.com", recipt.account.getEmail());

        activity.findViewById(R.id.signOut).performClick();
        // Idled so that any sign-out work posted to the main thread finishes before account is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recipt.account);
    }
}
