/*
 * Saves and reads boolean flags by key in the private "nofication_pref" SharedPreferences, reached
 * through MainActivity's instance, which must exist when either method is called.
 */
package com.es.vishvesh.gtu_techfest2k18.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.es.vishvesh.gtu_techfest2k18.MainActivity;

public class PreferenceHandler {

    private static final String MY_PREFS_NAME = "nofication_pref";

    public static void SaveData(String key,boolean value)
    {
        SharedPreferences.Editor editor = MainActivity.getInsatnce().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply() writes to disk in the background, but CheckForNotification sees the new value at
        // once.
        editor.apply();
    }
    public static boolean CheckForNotification(String key){
        SharedPreferences prefs = MainActivity.getInsatnce().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // A key that was never saved reads as false.
        return prefs.getBoolean(key, false);
    }

}
