/*
 * Sets up the Salesforce Marketing Cloud SDK and uses a flag to skip repeated setup. initialize
 * builds a config from fixed sender, MID and server values, plus the app id and access token that
 * the bridge supplies. It then starts the SDK. The start callback applies the accent colour to
 * notifications and sets the flag, so later calls return early. The URL handler passed in must
 * also be a Context, because it is cast for both config building and SDK start.
 */
package com.selvoro.core.salesforce

import android.content.Context
import androidx.core.content.ContextCompat
import com.selvoro.core.R
import com.selvoro.baseviews.SecurityBridge
import com.salesforce.marketingcloud.InitializationStatus
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

object SalesForceManager {

    private var isInitialized = false

    private const val FCM_SENDER_ID = "YOUR_FCM_SENDER_ID"
    private const val SALESFORCE_MID = "YOUR_SALESFORCE_MID"
    private const val SALESFORCE_SERVER_URL = "https://marketingcloud.example/"

    private fun getMarketingCloudConfig(handler: UrlHandler, bridge: SecurityBridge): MarketingCloudConfig {
        val builder = MarketingCloudConfig.builder().apply {
            // The app id and access token are set only when the bridge returns them; otherwise
            // those setters are skipped.
            bridge.salesforceAppId?.let { appId ->
                setAppId(appId)
            }
            bridge.salesforceAccessToken?.let { accessToken ->
                setAccessToken(accessToken)
            }
            setSenderId(FCM_SENDER_ID)
            setMid(SALESFORCE_MID)
            setServerUrl(SALESFORCE_SERVER_URL)

            val nco = NotificationCustomizationOptions.create(R.drawable.ic_notification)
            setNotificationCustomizationOptions(nco)

            setInboxEnabled(true)
            setGeofencingEnabled(true)
            setLocationEnabled(true)
            setAnalyticsEnabled(true)
            setPiAnalyticsEnabled(true)
            setUrlHandler(handler)
        }
        // The URL handler is expected to be the application context
        return builder.build(handler as Context)
    }

    fun initialize(urlHandler: UrlHandler, securityBridge: SecurityBridge) {
        if (isInitialized) {
            return
        }

        MarketingCloudSdk.init(
            urlHandler as Context,
            getMarketingCloudConfig(urlHandler, securityBridge)
        ) { status: InitializationStatus ->
            val color: Int = ContextCompat.getColor((urlHandler as Context).applicationContext, R.color.colorAccent)

            MarketingCloudSdk.requestSdk { sdk ->
                sdk.notificationManager.accentColor = color
            }

            // The flag is set only once this callback runs, whatever status it reports.
            isInitialized = true
        }
    }
}
