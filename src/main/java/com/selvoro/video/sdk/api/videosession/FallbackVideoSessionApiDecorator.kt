/*
 * Tries a primary session API first and repeats the same request against a second API when the
 * primary fails with a recoverable error. The primary call goes through the inherited
 * videoSessionApi field with the caller's callbacks. The fallback call gets the same arguments
 * except for an empty fallback callback. Any other result, success or non-recoverable error, is
 * returned from the primary untouched.
 */
package com.selvoro.video.sdk.api.videosession

import com.selvoro.video.sdk.exception.RecoverableException
import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality

class FallbackVideoSessionApiDecorator(
    videoSessionApi: IVideoSessionApi,
    private val fallbackVideoSessionApi: IVideoSessionApi
): BaseVideoSessionApiDecorator(videoSessionApi) {

    /**
     * Only an Error whose exception is a RecoverableException qualifies; a Success, or an Error
     * holding any other VideoLoadingException, keeps the primary result.
     */
    private fun shouldUseFallback(videoSessionResult: IVideoSessionApi.Result): Boolean {
        return videoSessionResult is IVideoSessionApi.Result.Error && videoSessionResult.exception is RecoverableException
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
        fallbackUsedCallback:() ->Unit
    ): IVideoSessionApi.Result {
        // The caller's fallbackUsedCallback is handed to the primary unchanged, and
        // rawResponseCallback goes to both calls, so it can be reached twice in one request.
        val videoSessionResponse = videoSessionApi.getVideoSession(
            videoId,
            playerType,
            playerVersion,
            quality,
            contentProtection,
            timezoneOffset,
            timestamp,
            location,
            token,
            videoSessionId,
            lastSessionId,
            vendor,
            enableSmartMosaic,
            rawResponseCallback,
            fallbackUsedCallback
        )
        if(shouldUseFallback(videoSessionResponse)) {
            // The fallback API gets a no-op callback; fallbackUsedCallback is invoked here once it returns.
            val fallbackVideoSessionResult = fallbackVideoSessionApi.getVideoSession(
                videoId,
                playerType,
                playerVersion,
                quality,
                contentProtection,
                timezoneOffset,
                timestamp,
                location,
                token,
                videoSessionId,
                lastSessionId,
                vendor,
                enableSmartMosaic,
                rawResponseCallback
            ){}
            // Runs whether the fallback returned a Success or an Error, so callers learn the
            // fallback was used even when it also failed; if the fallback call throws, this line
            // is skipped.
            fallbackUsedCallback()
            // The fallback result replaces the primary's error, and no further retry follows.
            return fallbackVideoSessionResult
        }
        return videoSessionResponse
    }
}
