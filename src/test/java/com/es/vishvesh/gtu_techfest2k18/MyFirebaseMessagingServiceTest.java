/*
 * Serves the app's own logo from a local HTTP server on a free port, so the handler's image
 * download works offline. It then sends two messages, one with an image URL and one without. Each
 * message must post notification 0 with the title, the detail as its subtext, and a tap intent
 * that opens MainActivity carrying the AnotherActivity value.
 */
package com.es.vishvesh.gtu_techfest2k18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messagePostsNotificationWithAndWithoutImage() throws Exception {
        byte[] image = Files.readAllBytes(Paths.get("src/main/res/mipmap/applogo.png"));
        // Port 0 lets the system pick a free port; the port actually bound is read back when the
        // image URL is built.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same PNG, so the file name in the URL does not matter.
        images.createContext("/", exchange -> {
            // The body length is sent before the body, so the client receives a fixed-length
            // response rather than a chunked one.
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        images.start();
        Bundle data = new Bundle();
        data.putString("message title", "Day 2");
        data.putString("message detail", "Results at 5 PM");
        data.putString("image", "http://127.0.0.1:" + images.getAddress().getPort() + "/results.png");
        data.putString("AnotherActivity", "True");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // Called directly on the test thread; the picture check below needs the download to finish
        // inside this call, since the server stops on the next line.
        service.onMessageReceived(new RemoteMessage(data));
        images.stop(0);
        Notification posted = shadowOf(manager).getNotification(0);
        assertEquals("Day 2", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Results at 5 PM", posted.extras.getString(Notification.EXTRA_SUB_TEXT));
        assertNotNull(posted.extras.get(Notification.EXTRA_PICTURE));
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("True", opens.getStringExtra("AnotherActivity"));

        // The second message is posted under the same id 0 and replaces the first; with no image,
        // no picture extra is set.
        data.remove("image");
        data.putString("AnotherActivity", "False");
        service.onMessageReceived(new RemoteMessage(data));
        posted = shadowOf(manager).getNotification(0);
        assertEquals("Day 2", posted.extras.getString(Notification.EXTRA_TITLE));
        assertNull(posted.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("False", shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("AnotherActivity"));
    }
}
