/*
 * Gives the app one entry point for analytics, sending each tracking call to a Firebase-backed
 * provider or a Horizon-backed provider. init must run first: until it does, both provider fields
 * are null and every call below does nothing through `?.`. Firebase receives the plain events,
 * user properties and string-based views, while Horizon receives screen time, tracker-based views,
 * tagged events and schemas. Calling init again replaces both providers with new instances.
 */
package com.dortavik.analytics

import android.content.Context
import com.selvoro.horizonclient.HorizonClient
import com.dortavik.analytics.core.exception.AnalyticsGtmInitializationException
import com.selvoro.googletagmanager.horizon.HorizonSchema
import com.dortavik.analytics.core.tracker.tag.AbstractScreenTracker
import com.dortavik.analytics.firebase.FirebaseProvider
import com.dortavik.analytics.horizon.HorizonProvider
import com.dortavik.analytics.horizon.event.EventTag
import com.dortavik.analytics.model.HorizonSettings
import java.util.HashMap

object AnalyticsProvider {

    /**
     * Null until init runs; each public method checks it with `?.`, so calls made before init are
     * dropped without error.
     */
    internal var firebaseProvider: FirebaseProvider? = null
    internal var horizonProvider: HorizonProvider? = null

    fun init(
        context: Context,
        showLog: Boolean = false,
        horizonSettings: HorizonSettings,
    ) {
        // Horizon's client settings are applied before the providers are built, so the
        // HorizonProvider starts under this tenant and environment.
        HorizonClient.useSettings(
            context = context,
            tenant = horizonSettings.tenant,
            horizonEnvironment = horizonSettings.environment
        )
        this.firebaseProvider = FirebaseProvider(context = context, showLog = showLog)
        this.horizonProvider = HorizonProvider(context = context, showLog = showLog)
    }

    fun trackScreenTime(abstractScreenTracker: AbstractScreenTracker, visibilityTime: Long) {
        this.horizonProvider?.trackScreenTime(
            abstractScreenTracker = abstractScreenTracker,
            visibilityTime = visibilityTime
        )
    }

    fun trackScreenTime(screenName: String, visibilityTime: Long) {
        this.horizonProvider?.trackScreenTime(screenName, visibilityTime)
    }

    fun trackEvent(screenName: String, category: String, action: String, label: String) {
        this.firebaseProvider?.trackEvent(
            screenName = screenName,
            category = category,
            action = action,
            label = label
        )
    }

    @Throws(AnalyticsGtmInitializationException::class)
    fun setUserProperties(userId: String, isLogged: Boolean, customProperties: HashMap<String, String>?) {
        this.firebaseProvider?.setUserProperties(userId, isLogged, customProperties)
    }

    /**
     * Goes only to Firebase; the AbstractScreenTracker overload below goes only to Horizon.
     */
    fun trackView(screenName: String, pathEditoria: String? = null, pathOrigin: String? = null) {
        firebaseProvider?.trackView(
            screenName = screenName,
            pathEditoria = pathEditoria,
            pathOrigin = pathOrigin
        )
    }

    fun trackView(screenName: AbstractScreenTracker) {
        horizonProvider?.trackView(abstractScreenTracker = screenName)
    }

    /**
     * With the defaults, empty strings are passed for content type and category instead of null.
     */
    fun trackViewHorizon(screenName: String, contentType: String = "", contentCategory: String = "") {
        horizonProvider?.trackView(
            screenName = screenName,
            contentType = contentType,
            contentCategory = contentCategory
        )
    }

    /**
     * The vararg array is forwarded with the spread operator, so Horizon receives the same tags in
     * the same order.
     */
    fun trackEventHorizon(screenName: String, vararg property: EventTag) {
        horizonProvider?.trackEvent(screenName = screenName, *property).toString()
    }

    fun trackSchemaHorizon(schema: HorizonSchema) {
        this.horizonProvider?.trackSchemaHorizon(schema)
    }
}
