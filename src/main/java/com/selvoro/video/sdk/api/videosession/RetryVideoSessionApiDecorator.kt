/*
 * Wraps another IVideoSessionApi and repeats the call while it returns an error whose exception is
 * a RecoverableException. Up to four calls are made, for attempts 0 through MAX_ATTEMPTS. Between
 * them it waits an exponentially growing, randomly fuzzed delay. Any success or non-recoverable
 * error is returned at once, and the last result is returned once the attempts run out. Both
 * callbacks are passed through unchanged, so rawResponseCallback fires on every attempt.
 */
package com.selvoro.video.sdk.api.videosession

import com.selvoro.video.sdk.exception.RecoverableException
import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality

import kotlin.math.nextUp
import kotlin.math.pow
import kotlin.random.Random

import kotlinx.coroutines.delay

internal class RetryVideoSessionApiDecorator(
    videoSessionApi: IVideoSessionApi,
    private val random: Random,
) : BaseVideoSessionApiDecorator(videoSessionApi) {
    private fun shouldRetry(result: IVideoSessionApi.Result): Boolean {
        return result is IVideoSessionApi.Result.Error && result.exception is RecoverableException
    }

    override suspend fun getVideoSession(
        videoId: Long,
        playerType: PlayerType,
        playerVersion: String,
        quality: Quality,
        contentProtection: ContentProtection,
        timezoneOffset: String,
        timestamp: Long,
        location: Location?,
        token: String?,
        videoSessionId: String,
        lastSessionId: String?,
        vendor: String?,
        enableSmartMosaic: Boolean,
        rawResponseCallback: (String?) -> Unit,
        fallbackUsedCallback: () -> Unit,
    ): IVideoSessionApi.Result {
        lateinit var result: IVideoSessionApi.Result
        // The inclusive range runs attempts 0, 1, 2 and 3, giving one initial call plus three
        // retries.
        for (attempt in 0..MAX_ATTEMPTS) {
            result =
                videoSessionApi.getVideoSession(
                    videoId = videoId,
                    playerType = playerType,
                    playerVersion = playerVersion,
                    quality = quality,
                    contentProtection = contentProtection,
                    timezoneOffset = timezoneOffset,
                    timestamp = timestamp,
                    location = location,
                    token = token,
                    videoSessionId = videoSessionId,
                    lastSessionId = lastSessionId,
                    vendor = vendor,
                    enableSmartMosaic = enableSmartMosaic,
                    rawResponseCallback = rawResponseCallback,
                    fallbackUsedCallback = fallbackUsedCallback,
                )
            if (!shouldRetry(result)) {
                return result
            }
            // No delay follows the final attempt, since its result is returned directly.
            if (attempt < MAX_ATTEMPTS) {
                // nextDouble excludes its upper bound, so nextUp makes 1.5 reachable; fuzz lies in
                // [0.5, 1.5].
                val fuzz = random.nextDouble(1 - FUZZ_FACTOR, (1 + FUZZ_FACTOR).nextUp())
                // The delay is 2^attempt × 200 ms × fuzz, truncated to milliseconds. Attempt 0
                // waits 100 to 300 ms, attempt 1 waits 200 to 600 ms, and attempt 2 waits 400 to
                // 1200 ms.
                val backOff = (BACK_OFF_FACTOR.pow(attempt) * BASE_DELAY * fuzz).toLong()
                delay(backOff)
            }
        }
        return result
    }

    companion object {
        private const val BACK_OFF_FACTOR = 2.0
        private const val BASE_DELAY: Long = 200
        private const val FUZZ_FACTOR = 0.5
        private const val MAX_ATTEMPTS = 3
    }
}
