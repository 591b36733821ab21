/*
 * A mutable holder that is filled inside a DSL block, then passed whole to
 * PlayerConfiguration.GAMetrics by build.
 */
package com.selvoro.player.model.builders

import com.selvoro.player.model.PlayerConfiguration

class GAMetricsInitBuilder {
    /**
     * This field and the three below must be assigned before anything reads them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    lateinit var appInstanceId: String
    lateinit var apiSecret: String
    lateinit var firebaseAppId: String
    var customEventsParams: Map<String, String>? = null
    var userCustomEventsParams: Map<String, String>? = null

    fun build() =
            PlayerConfiguration.GAMetrics(this)
}
