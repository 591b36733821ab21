package com.dortavik.analytics.firebase

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap

/**
 * Sends events, screen views and user properties to Firebase Analytics; with showLog each one is
 * also written to the log.
 */
internal class FirebaseProvider(context: Context, private val showLog: Boolean) {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun trackEvent(screenName: String, category: String, action: String, label: String) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(EVENT_CATEGORY, category)
            putString(EVENT_ACTION, action)
            putString(EVENT_LABEL, label)
        }
        log(TRACK_EVENT, bundle)
        firebaseAnalytics.logEvent(TRACK_EVENT, bundle)
    }

    /**
     * The user id, whether the user is logged in, then each custom property by its key.
     */
    fun setUserProperties(userId: String, isLogged: Boolean, customProperties: HashMap<String, String>?) {
        firebaseAnalytics.setUserId(userId)
        firebaseAnalytics.setUserProperty(USER_LOGGED, isLogged.toString())
        customProperties?.forEach { (key, value) -> firebaseAnalytics.setUserProperty(key, value) }
    }

    /**
     * Path values that are null are left out of the screen view.
     */
    fun trackView(screenName: String, pathEditoria: String?, pathOrigin: String?) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            pathEditoria?.let { putString(PATH_EDITORIA, it) }
            pathOrigin?.let { putString(PATH_ORIGIN, it) }
        }
        log(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    private fun log(eventName: String, bundle: Bundle) {
        if (showLog) {
            Log.d(TAG, "$eventName: ${bundle.keySet().joinToString { "$it=${bundle.get(it)}" }}")
        }
    }

    private companion object {
        const val TAG = "FirebaseProvider"
        const val TRACK_EVENT = "track_event"
        const val EVENT_CATEGORY = "eventCategory"
        const val EVENT_ACTION = "eventAction"
        const val EVENT_LABEL = "eventLabel"
        const val PATH_EDITORIA = "pathEditoria"
        const val PATH_ORIGIN = "pathOrigin"
        const val USER_LOGGED = "user_logged"
    }
}
