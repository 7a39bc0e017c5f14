package com.almedex.englishmotivationalquotes;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * The app's local store in SharedPreferences. A list is kept under its key as one text, its items
 * joined with a separator that quotes don't hold.
 */
public class OfflineStorage {
    /**
     * One character. It is passed through Pattern.quote when splitting, because TextUtils.split
     * reads its second argument as a regex.
     */
    private static final String SEPARATOR = "\u241E";
    private SharedPreferences preferences;

    public OfflineStorage(Context context) {
        preferences = context.getSharedPreferences("OfflineStorage", Context.MODE_PRIVATE);
    }

    public void putListString(String key, ArrayList<String> list) {
        // An empty list is stored as "". A list holding only "" is stored the same way, so it
        // reads back empty.
        preferences.edit().putString(key, TextUtils.join(SEPARATOR, list)).apply();
    }

    public ArrayList<String> getListString(String key) {
        // An unset key reads as "", which splits to no items, so the result is an empty list, not
        // [""].
        return new ArrayList<>(Arrays.asList(TextUtils.split(getString(key), Pattern.quote(SEPARATOR))));
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
