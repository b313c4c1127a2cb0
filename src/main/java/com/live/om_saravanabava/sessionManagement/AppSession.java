/*
 * Keeps one process-wide object over the private "MyAppPreference" shared preferences file, which
 * stores the chosen language and a login flag. getInstance builds it on the first call from the
 * context passed then, and returns that same object on later calls, ignoring their context. Every
 * setter writes through the one shared editor and calls commit, which writes synchronously.
 * logoutUser clears every entry in the file, not only the two keys this class writes.
 */
package com.live.om_saravanabava.sessionManagement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class AppSession {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    private Context context;
    // Shared pref mode
    int PRIVATE_MODE = 0;
    // App preference name
    private static final String PREF_NAME = "MyAppPreference";

    @SuppressLint("StaticFieldLeak")
    private static AppSession appSession;

    private AppSession(Context context) {
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        editor.commit();
    }

    public static AppSession getInstance(Context actContext) {
        if (appSession == null)
            appSession = new AppSession(actContext);

        return appSession;
    }

    public void saveLanguage(String language) {
        editor.putString(PreferenceKey.SAVE_LANGUAGE, language);
        editor.commit();
    }

    public String getLanguage() {
        // Yields "en" when no language has been saved, including after logoutUser.
        return pref.getString(PreferenceKey.SAVE_LANGUAGE, "en");
    }

    public void setUserLogin(boolean status) {
        editor.putBoolean(PreferenceKey.SET_USER_LOGIN, status);
        editor.commit();
    }

    public boolean getUserLogin() {
        // Stays false until setUserLogin(true) has run, and is false again after logoutUser clears
        // the file.
        return pref.getBoolean(PreferenceKey.SET_USER_LOGIN, false);
    }

    public boolean logoutUser() {
        // clear all preference data
        editor.clear();
        editor.commit();
        return true;
    }

}
