/*
 * Tests event reminders. The details checkbox stores its choice in PreferenceHandler under the
 * event's id and shows it again when the details reopen. Cancelling removes both alarms an event
 * can have. An alarm broadcast leads through MyReceiver and MyNewIntentService to a notification
 * that carries the event's name and text.
 */
package com.es.vishvesh.gtu_techfest2k18.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.es.vishvesh.gtu_techfest2k18.App;
import com.es.vishvesh.gtu_techfest2k18.MainActivity;
import com.es.vishvesh.gtu_techfest2k18.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void checkboxChoiceIsSavedAndShownWhenDetailsReopen() {
        MainActivity activity = App.start();
        App.choose(activity, 1);
        App.openFirstEvent(activity);
        ((CheckBox) activity.findViewById(R.id.cbNotification)).performClick();
        // The first event's id is 11, so its preference key is "11".
        assertTrue(PreferenceHandler.CheckForNotification("11"));

        // Choosing Event again rebuilds the screen, so the checked state can only come back from
        // the saved preference.
        App.choose(activity, 1);
        App.openFirstEvent(activity);
        CheckBox reopened = activity.findViewById(R.id.cbNotification);
        assertTrue(reopened.isChecked());
        reopened.performClick();
        assertFalse(PreferenceHandler.CheckForNotification("11"));
    }

    @Test
    public void cancelRemovesBothAlarmsOfTheEvent() {
        MainActivity activity = App.start();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // the two alarms that SetNotification registers for event 11 before the festival
        for (int code : new int[]{111, 112}) {
            // Time 0 is already past, but Robolectric's AlarmManager only records alarms, so these
            // stay scheduled until cancelled.
            alarms.set(AlarmManager.RTC_WAKEUP, 0,
                    PendingIntent.getBroadcast(activity, code, new Intent(activity, MyReceiver.class), 0));
        }
        NotificationHandler.CancelNotification(activity, 11);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void alarmBroadcastPostsTheEventsNotification() {
        MainActivity activity = App.start();
        Intent alarm = new Intent(activity, MyReceiver.class)
                .putExtra("id", 111).putExtra("name", "Circuit Debugging").putExtra("desc", "Find the faults.");
        activity.sendBroadcast(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver's service start is only recorded, not run, so the test builds the service
        // and calls onHandleIntent on it directly.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildService(MyNewIntentService.class, started).create().get().onHandleIntent(started);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) relies on this being the only notification posted in this test.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Circuit Debugging", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Find the faults.", posted.extras.getString(Notification.EXTRA_TEXT));
    }
}
