/*
 * Builds the analytics pipeline for one player. It returns a dispatcher wrapping a GA strategy
 * whose event factory (through its validator) and custom metric factory share one
 * GATimeChangeEventControl. Each call creates its own control, validator and OkHttpClient, so no
 * timing state is shared between players.
 */
package com.selvoro.audiopubplayer.analytics

import android.content.Context
import com.selvoro.audiopubplayer.analytics.ga.GATimeChangeEventControl
import com.selvoro.audiopubplayer.analytics.ga.GATimeChangeEventValidator
import com.selvoro.audiopubplayer.analytics.ga.PlayerAnalyticsGA
import com.selvoro.audiopubplayer.analytics.ga.data.PlayerGAApi
import com.selvoro.audiopubplayer.analytics.ga.event.PlayerGAEventFactory
import com.selvoro.audiopubplayer.analytics.ga.model.PlayerGACustomMetricFactory
import com.selvoro.audiopubplayer.di.InjectorUtil
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import okhttp3.OkHttpClient

object AnalyticsManager {

    fun buildAnalytics(
        playerMetadata: AlroTorPlayerMetadata,
        context: Context
    ): PlayerAnalyticsDispatcher {
        val analyticsMetadata = InjectorUtil.providePlayerAnalyticsMetadata(playerMetadata)
        // One instance goes to both the validator and the custom metric factory, so both work from
        // the same last-event time.
        val timeChangeEventControl = GATimeChangeEventControl()

        return PlayerAnalyticsDispatcher(
            PlayerAnalyticsGA(
                PlayerGAEventFactory(GATimeChangeEventValidator(timeChangeEventControl)),
                PlayerGACustomMetricFactory(timeChangeEventControl),
                PlayerGAApi(OkHttpClient()),
                context,
                analyticsMetadata
            )
        )
    }
}
