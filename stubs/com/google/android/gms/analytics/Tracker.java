// Stand-in for the legacy Google Analytics Tracker (play-services-analytics, whose served AAR holds no
// classes): the fields a tracker sends with each hit, "&tid" (tracking id) and "&cid" (client id).
// The app only reads fields; it sends no hits.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId, String clientId) {
        fields.put("&tid", trackingId);
        fields.put("&cid", clientId);
    }

    public String get(String key) {
        return fields.get(key);
    }
}
