/*
 * Declares how a video is loaded by id: the caller passes player, protection, session and quality
 * parameters and gets back a Result. That Result is either Success with video info or Error with a
 * VideoLoadingException. Both variants carry Metrics, so callers can read them without first
 * checking which variant came back.
 */
package com.selvoro.video.sdk.service

import com.selvoro.video.sdk.exception.VideoLoadingException
import com.selvoro.video.sdk.model.ExtraData
import com.selvoro.video.sdk.model.Metrics
import com.selvoro.video.sdk.model.VideoInfo
import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality

interface VideoService {

    /**
     * Sealed, so a when over Success and Error is exhaustive; metrics is open so each subclass
     * supplies it as its own constructor property.
     */
    sealed class Result(open val metrics: Metrics) {
        data class Success(
            val videoInfo: VideoInfo,
            val serverDate: Long? = null,
            override val metrics: Metrics = Metrics()
        ) : Result(metrics)

        /**
         * Metadata is nullable, so an error may or may not carry video details alongside the
         * exception.
         */
        data class Error(
            val exception: VideoLoadingException,
            val metadata: VideoInfo.Metadata? = null,
            override val metrics: Metrics = Metrics(),
            val extraData: ExtraData = ExtraData()
        ) : Result(metrics)
    }

    /**
     * Suspending; only the first five parameters are required, and the rest default to
     * Quality.MAX, false flags or null.
     */
    suspend fun load(
        videoId: Long,
        playerType: PlayerType,
        playerVersion: String,
        contentProtection: ContentProtection,
        videoSessionId: String,
        quality: Quality = Quality.MAX,
        allowRestrictedContent: Boolean = false,
        location: Location? = null,
        token: String? = null,
        lastSessionId: String? = null,
        vendor: String? = null,
        enableSmartMosaic: Boolean = false
    ): Result
}
