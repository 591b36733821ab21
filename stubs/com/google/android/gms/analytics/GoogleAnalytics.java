// Stand-in for the legacy Google Analytics GoogleAnalytics (play-services-analytics, whose served AAR
// holds no classes): hands out trackers that share this install's client id, a random id kept in the
// app's preferences so it stays the same across runs.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GoogleAnalytics {
    private static final String PREFERENCES = "com.google.android.gms.analytics";
    private static final String CLIENT_ID = "clientId";
    private static GoogleAnalytics instance;

    private final String clientId;

    private GoogleAnalytics(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString(CLIENT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(CLIENT_ID, id).apply();
        }
        this.clientId = id;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context.getApplicationContext());
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, clientId);
    }
}
