package com.welredor.android.jitter

import com.welredor.android.config.ConfigProvider
import errorreporting.ErrorReporter
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

internal class JitterEndTimeProducer(
    private val configProvider: ConfigProvider,
    private val scheduler: Scheduler,
    private val errorReporter: ErrorReporter,
    private val jitterDistributor: (Long) -> Long,
    private val getCurrentTime: () -> Number
) {
    /**
     * Returns the time in ms at which jitter ends.
     *
     *  - Obtain jitter duration in ms. Default to 0 in case of failure
     *  - Obtain current time in ms and add to jitter in ms
     */
    fun getJitterEndTimeInMs(): Long {
        // Blocks the caller for at most 5000 ms. A timeout or error makes jitter 0. If the stream
        // completes empty, the result is 0 rather than the current time.
        return configProvider.configuration
            .map { TimeUnit.MILLISECONDS.convert(it.jitterTimeInSeconds, TimeUnit.SECONDS) }
            .map { jitterDistributor.invoke(it) }
            .timeout(5000L, TimeUnit.MILLISECONDS, scheduler)
            .doOnError { errorReporter.report("Error getting jitter value", it) }
            .onErrorReturn { 0L }
            .map { it + getCurrentTime.invoke().toLong() }
            .subscribeOn(scheduler)
            .blockingFirst(0L)
    }
}
