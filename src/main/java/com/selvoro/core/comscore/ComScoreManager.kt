/*
 * Registers a comScore publisher client built from the given publisher ID and then starts
 * analytics on the supplied context.
 */
package com.selvoro.core.comscore

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration

class ComScoreManager {
    companion object {
        fun initialize(
            context: Context,
            publisherSecret: String,
            publisherId: String,
            applicationName: String
        ) {
            val config = PublisherConfiguration.Builder()
                .publisherId(publisherId)
                .build()
            // The client is added before Analytics.start so it is configured when collection
            // begins.
            Analytics.getConfiguration().addClient(config)
            Analytics.start(context)
        }
    }
}
