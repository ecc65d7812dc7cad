/*
 * Wraps one private SharedPreferences file, named at construction, to write a map of strings, read
 * one string, or wipe every key. One Editor is created in the constructor and reused by every
 * write.
 */
package com.jalsania.fantasy.sports.pro.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesHelper {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPreferencesHelper(Context context, String prefName) {
        sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setStringPreferences(Map<String, String> data) {
        for (Map.Entry<String, String> entry : data.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        // apply updates the in-memory values at once and writes to disk in the background, with no
        // failure report.
        editor.apply();
    }

    public String getStringPreference(String key) {
        // Returns null when the key has never been stored or after clearPreferences.
        return sharedPreferences.getString(key, null);
    }

    public void clearPreferences() {
        editor.clear();
        editor.apply();
    }
}
