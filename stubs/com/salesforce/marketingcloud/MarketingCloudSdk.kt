// Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves: init keeps the config,
// reports the status to its listener and then hands the SDK to every requestSdk listener (those made
// earlier wait for init). There is no Marketing Cloud server: nothing is registered or sent.
package com.salesforce.marketingcloud

import android.app.PendingIntent
import android.content.Context

fun interface UrlHandler {
    fun handleUrl(context: Context, url: String, urlSource: String): PendingIntent?
}

class InitializationStatus(val status: Status, val config: MarketingCloudConfig) {
    enum class Status { SUCCESS, COMPLETED_WITH_DEGRADED_FUNCTIONALITY, FAILED }

    fun isUsable() = status != Status.FAILED
}

class InAppMessageManager {
    var statusBarColor = 0
        private set

    fun setStatusBarColor(color: Int) {
        statusBarColor = color
    }
}

class NotificationManager {
    var accentColor = 0
}

class MarketingCloudSdk private constructor(val config: MarketingCloudConfig) {

    val inAppMessageManager = InAppMessageManager()
    val notificationManager = NotificationManager()

    companion object {
        private var sdk: MarketingCloudSdk? = null
        private val waiting = ArrayList<(MarketingCloudSdk) -> Unit>()

        /** A config without application id or access token can't register: init fails. */
        @JvmStatic
        fun init(context: Context, config: MarketingCloudConfig, listener: (InitializationStatus) -> Unit) {
            val usable = !config.applicationId.isNullOrEmpty() && !config.accessToken.isNullOrEmpty()
            val ready = synchronized(this) {
                if (usable && sdk == null) sdk = MarketingCloudSdk(config)
                sdk?.let { made -> ArrayList(waiting).also { waiting.clear() }.map { { it(made) } } }.orEmpty()
            }
            listener(InitializationStatus(if (usable) InitializationStatus.Status.SUCCESS else InitializationStatus.Status.FAILED, config))
            ready.forEach { it() }
        }

        @JvmStatic
        fun requestSdk(listener: (MarketingCloudSdk) -> Unit) {
            val ready = synchronized(this) { sdk ?: null.also { waiting.add(listener) } }
            ready?.let(listener)
        }
    }
}
