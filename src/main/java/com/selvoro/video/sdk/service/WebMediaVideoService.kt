/*
 * Loads a video by asking a video session API for a session and turning the response into metadata
 * and playable resources, or into an error result. The companion factory builds the API chain: the
 * default API is wrapped in a retry decorator, and that is wrapped in a fallback decorator over a
 * second API. It also supplies system time and the default mappers. load delegates to performLoad
 * and turns any thrown exception into an error result, so callers always get a VideoService.Result
 * back. performLoad collects raw responses and a fallback flag through callbacks while the request
 * runs, then attaches them as Metrics to success and API error results.
 */
package com.selvoro.video.sdk.service

import com.selvoro.video.sdk.api.videosession.FallbackVideoSessionApiDecorator
import com.selvoro.video.sdk.api.videosession.IVideoSessionApi
import com.selvoro.video.sdk.api.videosession.RetryVideoSessionApiDecorator
import com.selvoro.video.sdk.exception.LoadingCancelledException
import com.selvoro.video.sdk.exception.RestrictedContentException
import com.selvoro.video.sdk.exception.UnexpectedLoadException
import com.selvoro.video.sdk.exception.VideoError
import com.selvoro.video.sdk.mapper.IMetadataMapper
import com.selvoro.video.sdk.mapper.IResourceMapper
import com.selvoro.video.sdk.mapper.MetadataMapper
import com.selvoro.video.sdk.mapper.ResourceMapper
import com.selvoro.video.sdk.model.ExtraData
import com.selvoro.video.sdk.model.Metrics
import com.selvoro.video.sdk.model.VideoInfo
import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality
import com.selvoro.video.sdk.time.ITimeProvider
import com.selvoro.video.sdk.time.SystemTimeProvider
import kotlin.random.Random
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

/**
 * All collaborators come in through the constructor; create wires the production ones.
 */
internal class WebMediaVideoService(
    internal val videoSessionApi: IVideoSessionApi,
    private val metadataMapper: IMetadataMapper,
    private val resourceMapper: IResourceMapper,
    private val timeProvider: ITimeProvider
) : VideoService {

    override suspend fun load(
        videoId: Long,
        playerType: PlayerType,
        playerVersion: String,
        contentProtection: ContentProtection,
        videoSessionId: String,
        quality: Quality,
        allowRestrictedContent: Boolean,
        location: Location?,
        token: String?,
        lastSessionId: String?,
        vendor: String?,
        enableSmartMosaic: Boolean
    ): VideoService.Result {
        return try {
            performLoad(
                videoId,
                playerType,
                playerVersion,
                quality,
                contentProtection,
                location,
                token,
                videoSessionId,
                allowRestrictedContent,
                lastSessionId,
                vendor,
                enableSmartMosaic)
        } catch (cancellationException: CancellationException) {
            // This branch must stay above the generic Exception branch, because
            // CancellationException is itself an Exception and would otherwise become an
            // UnexpectedLoadException. The cancellation message may be null and is stored as raw
            // data unchanged.
            VideoService.Result.Error(
                exception = LoadingCancelledException(),
                extraData = ExtraData(rawData = cancellationException.message))
        } catch (exception: Exception) {
            // Any other failure, including one rethrown by await in performLoad, is wrapped. Its
            // toString() keeps both the exception class name and the message.
            VideoService.Result.Error(
                exception = UnexpectedLoadException(
                    exception
                ),
                extraData = ExtraData(
                    rawData = exception.toString()))
        }
    }

    /**
     * Inside supervisorScope, a failing async child does not cancel the scope; its exception is
     * rethrown from await and handled by load.
     */
    private suspend fun performLoad(
        videoId: Long,
        playerType: PlayerType,
        playerVersion: String,
        quality: Quality,
        contentProtection: ContentProtection,
        location: Location?,
        token: String?,
        videoSessionId: String,
        allowRestrictedContent: Boolean,
        lastSessionId: String?,
        vendor: String?,
        enableSmartMosaic: Boolean
    ): VideoService.Result =
        supervisorScope {
            // These two values are written only by the callbacks passed to getVideoSession. They
            // are read after await, so they hold everything reported during the request.
            val rawVideoSessionResponses = mutableListOf<String>()
            var videoSessionFallbackUsed = false
            // Time and timezone offset are captured once, before the request, and sent as the
            // timestamp and offset parameters.
            val currentTimeInMilliseconds = timeProvider.currentTimeInMilliseconds()
            val timezoneOffset = timeProvider.currentTimezoneOffset()
            val videoSessionDeferred = async {
                // Null raw responses are dropped. Each non-null one is appended in the order it is
                // reported, so the list can hold more than one entry.
                videoSessionApi.getVideoSession(
                    videoId = videoId,
                    playerType = playerType,
                    playerVersion = playerVersion,
                    quality = quality,
                    contentProtection = contentProtection,
                    timezoneOffset = timezoneOffset,
                    timestamp = currentTimeInMilliseconds,
                    location = location,
                    token = token,
                    videoSessionId = videoSessionId,
                    lastSessionId = lastSessionId,
                    vendor = vendor,
                    enableSmartMosaic = enableSmartMosaic,
                    rawResponseCallback = { response ->
                        Unit.also { response?.let { rawVideoSessionResponses.add(it) } }
                    },
                    fallbackUsedCallback = {
                        Unit.also { videoSessionFallbackUsed = true }
                    })
            }
            // Awaiting right away makes the request effectively sequential; the rest of the
            // function depends on its result.
            val videoSessionResult = videoSessionDeferred.await()

            // toList() copies the collected responses, so the metrics do not change if the
            // callback fires again. playbackVersion is read from the result before its type is
            // checked.
            val metrics = Metrics(
                videoSessionResponses = rawVideoSessionResponses.toList(),
                videoSessionFallbackUsed = videoSessionFallbackUsed,
                playbackVersion = videoSessionResult.playbackVersion)

            when (videoSessionResult) {
                is IVideoSessionApi.Result.Success -> {
                    val videoSessionResponse = videoSessionResult.videoSessionResponse
                    val metadata = metadataMapper.map(videoSessionResponse.metadata)
                    // For example, if isAdult is true and allowRestrictedContent is false, the
                    // result is an error that still carries the mapped metadata but no metrics.
                    // Resources are never mapped in that case.
                    if (metadata.isAdult && !allowRestrictedContent) {
                        VideoService.Result.Error(
                            exception = RestrictedContentException(),
                            metadata = metadata,
                            extraData = ExtraData(rawData = VideoError.RESTRICTED_CONTENT.value))
                    } else {
                        // Resources are mapped only here, after the restriction check. The result
                        // also carries the server date and the collected metrics.
                        VideoService.Result.Success(
                            VideoInfo(
                                metadata = metadata,
                                resources = resourceMapper.map(
                                    videoSessionResponse = videoSessionResult.videoSessionResponse)
                            ),
                            videoSessionResult.serverDate,
                            metrics)
                    }
                }
                is IVideoSessionApi.Result.Error -> {
                    // The API's own exception and extraData pass through unchanged, with the
                    // metrics added.
                    VideoService.Result.Error(
                        exception = videoSessionResult.exception,
                        metrics = metrics,
                        extraData = videoSessionResult.extraData
                    )
                }
            }
        }

    companion object {

        fun create(
            videoSessionDefaultApi: IVideoSessionApi,
            videoSessionFallbackApi: IVideoSessionApi
        ): VideoService {
            // Retry wraps only the default API, so the fallback decorator sees the default through
            // its retry layer. The fallback API itself gets no retry.
            val defaultApiWithRetry = RetryVideoSessionApiDecorator(videoSessionDefaultApi, Random)

            val videoSessionApi =
                FallbackVideoSessionApiDecorator(defaultApiWithRetry, videoSessionFallbackApi)

            // Each call to create builds its own time provider and mappers.
            val timeProvider = SystemTimeProvider()
            val metadataMapper = MetadataMapper()
            val resourceMapper = ResourceMapper()

            return WebMediaVideoService(
                videoSessionApi = videoSessionApi,
                metadataMapper = metadataMapper,
                resourceMapper = resourceMapper,
                timeProvider = timeProvider
            )
        }
    }
}
