/*
 * Turns synchronous event calls into fire-and-forget coroutines. Each dispatchEvent launches the
 * strategy's sendEvent on the given scope and dispatcher and returns at once. By default that is
 * GlobalScope on a fresh single-thread executor, so sends run off the caller's thread.
 */
package com.selvoro.audiopubplayer.analytics

import com.selvoro.audiopubplayer.analytics.ga.model.PlayerAnalyticsEvent
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class PlayerAnalyticsDispatcher constructor(
    playerAnalyticsStrategy: PlayerAnalytics,
    private val externalScope: CoroutineScope = GlobalScope,
    private val ioDispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor()
        .asCoroutineDispatcher(),
) {

    /**
     * The launched block reads this property when it runs, not when dispatchEvent is called.
     */
    var playerAnalyticsStrategy: PlayerAnalytics = playerAnalyticsStrategy
        private set

    fun dispatchEvent(event: PlayerAnalyticsEvent) {
        externalScope.launch(ioDispatcher) {
            playerAnalyticsStrategy.sendEvent(event)
        }
    }
}
