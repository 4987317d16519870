/*
 * Receives the alarm broadcasts scheduled by NotificationHandler and copies their id, name and
 * desc extras unchanged into an intent that starts MyNewIntentService, which builds the
 * notification.
 */
package com.es.vishvesh.gtu_techfest2k18.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive( Context context, Intent intent ) {
        Intent startServiceIntent = new Intent(context, MyNewIntentService.class);
        // A missing id is passed on as 0.
        startServiceIntent.putExtra("id",intent.getIntExtra("id",0));
        startServiceIntent.putExtra("name",intent.getStringExtra("name"));
        startServiceIntent.putExtra("desc",intent.getStringExtra("desc"));
        context.startService(startServiceIntent);
    }

}
