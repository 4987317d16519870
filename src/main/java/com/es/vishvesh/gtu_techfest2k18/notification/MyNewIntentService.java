/*
 * Runs on the IntentService worker thread for each intent that MyReceiver starts, and posts a
 * notification built from the intent's name and desc extras, with the app logo and the default
 * notification sound. MainActivity.getInsatnce() supplies the context for both the PendingIntent
 * and the NotificationManager, so that instance must be available when an alarm fires. The "id"
 * extra becomes only the PendingIntent request code, while the notification id comes from a static
 * counter.
 */
package com.es.vishvesh.gtu_techfest2k18.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.es.vishvesh.gtu_techfest2k18.MainActivity;
import com.es.vishvesh.gtu_techfest2k18.R;

public class MyNewIntentService extends IntentService {


    /**
     * Static counter shared by every intent this process handles; it starts at 1 again whenever
     * the process restarts.
     */
    static int mNotifiId = 1;

    public MyNewIntentService() {
        super("MyNewIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // Defaults to 0 when the extra is absent, and is then used as the request code below.
        int notificationId = intent.getIntExtra("id", 0);
        Log.d("idd", "" + notificationId);
        String Title = intent.getStringExtra("name");
        String Desc = intent.getStringExtra("desc");


        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent resultIntent = new Intent();
        // FLAG_UPDATE_CURRENT means that an existing PendingIntent with the same request code gets
        // its extras replaced instead of being reused unchanged.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        MainActivity.getInsatnce(),
                        notificationId,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );


        NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.applogo)
                .setContentTitle(Title)
                .setContentText(Desc)
                .setSound(alarmSound);

        mNotifyBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) MainActivity.getInsatnce().getSystemService(Context.NOTIFICATION_SERVICE);

        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() { //use the handler to post a runnable
            @Override
            public void run() {
            }
        });
        Log.d("notid", "" + mNotifiId);
        // Post-increment posts under the current value and advances the counter, so successive
        // calls use ids 1, 2, 3, and no notification replaces an earlier one.
        mNotificationManager.notify(mNotifiId++, mNotifyBuilder.build());
    }
}
