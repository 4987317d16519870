/*
 * Schedules and cancels the reminder alarms for an event. Each alarm is a broadcast PendingIntent
 * to MyReceiver that carries the id, name and desc, and it leads to MyNewIntentService posting the
 * notification. Request codes are derived from the event id as 10*id+1 and 10*id+2, and
 * CancelNotification rebuilds these same codes so that the PendingIntents match. The eventTime
 * argument is only logged and does not affect when an alarm fires.
 */
package com.es.vishvesh.gtu_techfest2k18.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.es.vishvesh.gtu_techfest2k18.Models.TimeOfEvent;

import java.util.Calendar;

public class NotificationHandler{
    /**
     * Schedules up to two alarms at fixed 10:30 AM times on February 25 and 26, 2018. Times
     * already past are skipped. Returns true only if the second alarm was scheduled.
     */
    public static boolean SetNotification(Context context, TimeOfEvent eventTime,int id,String name,String desc) {
        boolean isSet = false;
        try {
            // The calendar starts from the current time, and MILLISECOND is never set, so each
            // alarm time keeps the current millisecond.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR,2018);
            calendar.set(Calendar.MONTH,Calendar.FEBRUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 25);
            // AM_PM is set last, so the hour must go into HOUR (not HOUR_OF_DAY) to take effect
            calendar.set(Calendar.HOUR,10);
            calendar.set(Calendar.MINUTE, 30);
            calendar.set(Calendar.SECOND, 0);
            calendar.set( Calendar.AM_PM, Calendar.AM);
            Log.d("qw2",""+calendar.getTimeInMillis());
            // A time exactly equal to now is still scheduled, because only a strictly earlier time
            // is skipped.
            if (!calendar.before(Calendar.getInstance())) {
                Intent notifyIntent = new Intent(context, MyReceiver.class);
                // For event id 3, the first alarm uses 31 and the second uses 32, so the two codes
                // of one event never clash with those of another.
                notifyIntent.putExtra("id",(10*id)+1);
                notifyIntent.putExtra("name",name);
                notifyIntent.putExtra("desc",desc);
                // With flags 0, an existing matching PendingIntent is returned as it is, including
                // its earlier extras, and setting an alarm with it replaces any alarm already set
                // for it.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (10*id)+1, notifyIntent, 0);

                AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP fires at wall-clock time and wakes the device, and on API 19 and
                // later set() may deliver the alarm somewhat late.
                mAlarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }


            // The same calendar is reused, so the day is the only field that changes, while the
            // time fields are reapplied.
            calendar.set(Calendar.YEAR,2018);
            calendar.set(Calendar.MONTH,Calendar.FEBRUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 26);
            calendar.set(Calendar.HOUR,10);
            calendar.set(Calendar.MINUTE, 30);
            calendar.set(Calendar.SECOND, 0);
            calendar.set( Calendar.AM_PM, Calendar.AM);
            if (!calendar.before(Calendar.getInstance())) {
                // The toast appears only when the second alarm is scheduled, matching the true
                // result.
                Toast.makeText(context,"Reminder is set for this event...Notification will be raised..!!!",Toast.LENGTH_LONG).show();
                // eventTime is dereferenced only here, so a null value throws, the exception is
                // caught, and false is returned even though the first alarm may already be set.
                Log.d("date1", "Year :" + eventTime.getYear() + "\nMonth :" + eventTime.getMonth() + "\nDay :" + eventTime.getDay() + "\nHour :" + eventTime.getHours() + "\nMin :" + eventTime.getMinutes() + "\nsec :" + eventTime.getSecond() + "\nPM :1");
                Log.d("data",""+eventTime.toString());
                Intent notifyIntent = new Intent(context, MyReceiver.class);
                notifyIntent.putExtra("id",(10*id)+2);
                notifyIntent.putExtra("name",name);
                notifyIntent.putExtra("desc",desc);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (10*id)+2, notifyIntent, 0);

                AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                mAlarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                isSet = true;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return isSet;

    }

    /**
     * Cancels both alarms of the event whose id is notificatonId, the request codes 10*id+1 and
     * 10*id+2 (matched on request code and receiver class only). Returns true whenever no
     * exception occurs, even if no alarm was pending.
     */
    public static boolean CancelNotification(Context context,int notificatonId){
        boolean isSet = false;
        try
        {
            // The toast is shown before any cancelling, whether or not an alarm was pending.
            Toast.makeText(context,"Alarm Cancel",Toast.LENGTH_SHORT).show();
            Intent notifyIntent = new Intent( context, MyReceiver.class);
            // If no matching PendingIntent exists, this call creates one, and cancelling it then
            // has no effect.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (10*notificatonId)+1, notifyIntent, 0);
            AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mAlarmManager.cancel(pendingIntent);
            notifyIntent = new Intent( context, MyReceiver.class);
            pendingIntent = PendingIntent.getBroadcast(context, (10*notificatonId)+2, notifyIntent, 0);
            mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mAlarmManager.cancel(pendingIntent);
            isSet = true;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return isSet;

    }
}
