/*
 * Declares the suspending session lookup shared by the decorators, together with its outcome type.
 * A call returns a Result that is either a Success holding a VideoSessionResponse or an Error
 * holding a VideoLoadingException. Both expose an optional playbackVersion and serverDate.
 */
package com.selvoro.video.sdk.api.videosession

import com.selvoro.video.sdk.api.videosession.response.VideoSessionResponse
import com.selvoro.video.sdk.exception.VideoLoadingException
import com.selvoro.video.sdk.model.ExtraData
import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality

interface IVideoSessionApi {

    suspend fun getVideoSession(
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
    ): Result

    /**
     * Both base properties are open and default to null, so each subclass decides which of them it
     * fills.
     */
    sealed class Result(
        open val playbackVersion: String? = null,
        open val serverDate: Long? = null
    ) {

        /**
         * Passes both playbackVersion and serverDate to the base, and either may still be null.
         */
        data class Success(
            val videoSessionResponse: VideoSessionResponse,
            override val playbackVersion: String? = null,
            override val serverDate: Long? = null
        ) : Result(playbackVersion, serverDate)

        /**
         * Only playbackVersion reaches the base, so serverDate on an Error is always null; the
         * extraData default creates a new ExtraData for each instance.
         */
        data class Error(
            val exception: VideoLoadingException,
            val extraData: ExtraData = ExtraData(),
            override val playbackVersion: String? = null
        ) : Result(playbackVersion = playbackVersion)

    }
}
