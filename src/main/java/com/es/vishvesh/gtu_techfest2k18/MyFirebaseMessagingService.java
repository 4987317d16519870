/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived reads
 * title, detail, image address and a flag from the data payload, downloads the image, then passes
 * all four to sendNotification. That method builds a notification which opens MainActivity with
 * the flag as an extra. Every notification uses the same id, so a newer message replaces the one
 * shown before it.
 */
package com.es.vishvesh.gtu_techfest2k18;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Overwritten on every message; it holds only the image of the latest message.
     */
    Bitmap bitmap;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Keys are read from the data payload only, and a missing key yields null.
        String messageTitle = remoteMessage.getData().get("message title");
        String messageDetail = remoteMessage.getData().get("message detail");
        String imageUri = remoteMessage.getData().get("image");
        String TrueOrFalse = remoteMessage.getData().get("AnotherActivity");
        // Blocks until the download finishes or fails; a null result still produces a
        // notification, just without the picture.
        bitmap = getBitmapfromUrl(imageUri);
        sendNotification(messageTitle, messageDetail,bitmap,TrueOrFalse);

    }

    /**
     * Opens a plain connection, decodes the whole stream into a Bitmap and closes the stream and
     * the connection before returning.
     */
    private Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure lands here, including a null or malformed address, a network error or a
            // closed stream, and the caller gets null.
            return null;

        }
    }


    private void sendNotification(String info, String messageBody, Bitmap image, String TrueOrFalse) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The flag is passed on as the raw string from the payload, or null if the key was absent.
        intent.putExtra("AnotherActivity",TrueOrFalse);
        // Request code 0 is fixed, so FLAG_UPDATE_CURRENT makes the latest message's extra replace
        // the one held by an earlier pending intent. FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setLargeIcon(image)/*Notification icon image*/
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(info)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image))
                .setAutoCancel(true)
                .setSubText(messageBody)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Id 0 for every message, so each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

}
