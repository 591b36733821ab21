// Stand-in for the Salesforce Marketing Cloud SDK's config, which no registry serves: the app's
// ids, the server, the notification look, the features turned on and the url handler.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(builder: Builder, val context: Context) {

    val applicationId = builder.applicationId
    val accessToken = builder.accessToken
    val senderId = builder.senderId
    val mid = builder.mid
    val marketingCloudServerUrl = builder.serverUrl
    val notificationCustomizationOptions = builder.notificationOptions
    val features: Set<String> = builder.features.toSet()
    val urlHandler = builder.urlHandler

    class Builder internal constructor() {
        internal var applicationId: String? = null
        internal var accessToken: String? = null
        internal var senderId: String? = null
        internal var mid: String? = null
        internal var serverUrl: String? = null
        internal var notificationOptions: NotificationCustomizationOptions? = null
        internal val features = HashSet<String>()
        internal var urlHandler: UrlHandler? = null

        private fun feature(name: String, enabled: Boolean) = also { if (enabled) features.add(name) else features.remove(name) }

        fun setApplicationId(id: String) = also { applicationId = id }
        fun setAppId(id: String) = setApplicationId(id)
        fun setAccessToken(token: String) = also { accessToken = token }
        fun setSenderId(id: String) = also { senderId = id }
        fun setMid(mid: String) = also { this.mid = mid }
        fun setMarketingCloudServerUrl(url: String) = also { serverUrl = url }
        fun setServerUrl(url: String) = setMarketingCloudServerUrl(url)
        fun setNotificationCustomizationOptions(options: NotificationCustomizationOptions) = also { notificationOptions = options }
        fun setInboxEnabled(enabled: Boolean) = feature("inbox", enabled)
        fun setAnalyticsEnabled(enabled: Boolean) = feature("analytics", enabled)
        fun setPiAnalyticsEnabled(enabled: Boolean) = feature("pi_analytics", enabled)
        fun setGeofencingEnabled(enabled: Boolean) = feature("geofencing", enabled)
        fun setProximityEnabled(enabled: Boolean) = feature("proximity", enabled)
        fun setLocationEnabled(enabled: Boolean) = feature("location", enabled)
        fun setUrlHandler(handler: UrlHandler) = also { urlHandler = handler }

        /**
         * Build here checks nothing and accepts a builder with no values set. The Marketing Cloud
         * SDK's builder instead throws when required values such as the application id or access
         * token are missing.
         */
        fun build(context: Context) = MarketingCloudConfig(this, context.applicationContext ?: context)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
