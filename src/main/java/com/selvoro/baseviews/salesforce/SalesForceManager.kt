/*
 * Builds a Marketing Cloud configuration from the app ID and access token held by SecurityBridge,
 * plus a fixed sender, MID, server URL and feature flags, then starts the Marketing Cloud SDK.
 * initialize drives the flow: it calls getMarketingCloudConfig, passes the result to
 * MarketingCloudSdk.init, and in the init callback tints in-app messages with the primary color
 * and raises the isInitialized flag that makes later calls return early.
 */
package com.selvoro.baseviews.salesforce

import android.content.Context
import androidx.core.content.ContextCompat
import com.selvoro.baseviews.R
import com.selvoro.baseviews.SecurityBridge
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

object SalesForceManager {

    private var isInitialized: Boolean = false

    /**
     * The urlHandler must also be a Context, because it is cast to one both here and in the config
     * builder; any other implementation throws ClassCastException.
     */
    fun initialize(urlHandler: UrlHandler, securityBridge: SecurityBridge) {
        if (isInitialized) {
            return
        }

        // Set sdk configs
        val cloudConfig = getMarketingCloudConfig(urlHandler, securityBridge)
        MarketingCloudSdk.init(urlHandler as Context, cloudConfig) {
            // Customize SDK look and feel
            val color = ContextCompat.getColor((urlHandler as Context).applicationContext, R.color.colorPrimary)
            MarketingCloudSdk.requestSdk { sdk ->
                sdk.inAppMessageManager.setStatusBarColor(color)
            }

            isInitialized = true
        }
    }

    private fun getMarketingCloudConfig(urlHandler: UrlHandler, securityBridge: SecurityBridge): MarketingCloudConfig {
        val builder = MarketingCloudConfig.builder()
            .apply {
                // A null app ID or access token is skipped, so the builder never receives that
                // value.
                securityBridge.salesforceAppId?.let { setApplicationId(it) }
                securityBridge.salesforceAccessToken?.let { setAccessToken(it) }
                setSenderId("YOUR_SENDER_ID")
                setMid("YOUR_MID")
                setMarketingCloudServerUrl("https://YOUR_TENANT_SUBDOMAIN.device.marketingcloudapis.com/")
                val options =
                    NotificationCustomizationOptions.create(R.drawable.ic_notification)
                setNotificationCustomizationOptions(options)
                setInboxEnabled(true)
                setAnalyticsEnabled(true)
                setPiAnalyticsEnabled(true)
                setGeofencingEnabled(true)
                setProximityEnabled(true)
                setUrlHandler(urlHandler)
            }
        return builder.build(urlHandler as Context)
    }
}
