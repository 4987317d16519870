/*
 * Loads one bundled JSON asset for a department and parses it in a single step. The
 * try-with-resources closes the asset stream whether parsing succeeds or fails.
 */
package com.es.vishvesh.gtu_techfest2k18.Data;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a department's data file, assets/<name>.json.
 */
public class LoadDataFromJsonFile {

    /**
     * Returns the file's JSON object, or null (the error is only printed) if it can't be read.
     */
    public static JSONObject GetData(Context context, String name) {
        try (InputStream in = context.getAssets().open(name + ".json")) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
