/*
 * Sends each player analytics event to GA. The event factory turns the event into a flow of GA
 * events, and custom metrics are built for each one. One request is then posted per key in the
 * list. Each request carries metadata titles, a composed user agent and the UUID kept in shared
 * preferences.
 */
package com.selvoro.audiopubplayer.analytics.ga

import android.content.Context
import com.selvoro.audiopubplayer.analytics.PlayerAnalytics
import com.selvoro.audiopubplayer.analytics.ga.data.PlayerGAApi
import com.selvoro.audiopubplayer.analytics.ga.data.PlayerGARequest
import com.selvoro.audiopubplayer.analytics.ga.event.PlayerGAEventFactory
import com.selvoro.audiopubplayer.analytics.ga.model.PlayerAnalyticsEvent
import com.selvoro.audiopubplayer.analytics.ga.model.PlayerAnalyticsMetadata
import com.selvoro.audiopubplayer.analytics.ga.model.PlayerGACustomMetricFactory
import com.selvoro.audiopubplayer.util.ApplicationUtil
import com.selvoro.audiopubplayer.util.PlayerSharedPreferences
import com.selvoro.audiopubplayer.util.extensions.toInt
import kotlinx.coroutines.flow.collect

class PlayerAnalyticsGA(
    private val gaEventFactory: PlayerGAEventFactory,
    private val gaCustomMetricFactory: PlayerGACustomMetricFactory,
    private val api: PlayerGAApi,
    private val context: Context,
    private val metadata: PlayerAnalyticsMetadata
) : PlayerAnalytics {

    companion object {
        private const val GA_GLOBO_ALROTOR_PRODUCT_UA_KEY = "UA-000000000-0"
        private const val ALROTOR_PLAYER_ANDROID_VERSION = "11.0.0-rc.15"
    }

    /**
     * The built-in key always comes first, followed by any metadata keys added in init. Duplicates
     * are kept, so a key also listed in metadata is posted twice.
     */
    private var uas = mutableListOf(GA_GLOBO_ALROTOR_PRODUCT_UA_KEY)

    init {
        metadata.productUAs?.let { uas.addAll(it) }
    }

    override suspend fun sendEvent(event: PlayerAnalyticsEvent) {
        val parameterizedEvent = gaEventFactory.createEvent(event)
        // Metrics are built once per GA event, before the key loop, so every key's request gets
        // the same metrics.
        parameterizedEvent.collect { parameterizedGAEvent ->
            val parameterizedCustomMetrics =
                gaCustomMetricFactory.createCustomMetrics(parameterizedGAEvent)

            uas.forEach {
                api.post(
                    PlayerGARequest(
                        parameterizedGAEvent.hitType,
                        parameterizedGAEvent.category,
                        parameterizedGAEvent.action.value,
                        parameterizedGAEvent.nonInteraction.toInt().toString(),
                        metadata.productName,
                        metadata.programTitle,
                        metadata.episodeTitle,
                        it,
                        createUserAgent(),
                        PlayerSharedPreferences.getUUID(context),
                        parameterizedCustomMetrics,
                        metadata.provider,
                        metadata.providerUserCode
                    )
                )
            }
        }
    }

    fun createUserAgent(): String {
        val applicationName = ApplicationUtil.getProductApplicationName(context)
        val applicationVersion = ApplicationUtil.getProductApplicationVersion(context)

        // The format is app name/version, then the system agent, then the player version. A null
        // http.agent property is rendered as the text "null" by the string template.
        return "$applicationName/$applicationVersion ${System.getProperty("http.agent")} alrotor-player-android/$ALROTOR_PLAYER_ANDROID_VERSION"
    }
}
