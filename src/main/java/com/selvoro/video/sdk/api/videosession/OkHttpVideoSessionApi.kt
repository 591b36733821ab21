/*
 * Sends a video-session request over OkHttp and turns the HTTP outcome into an
 * IVideoSessionApi.Result. getVideoSession builds a POST to baseURL plus /v4/video-session, with
 * optional bearer token, user agent and previous session id headers and a JSON body built from its
 * parameters. It then suspends until the async call finishes. Transport or body-read failures call
 * rawResponseCallback with null and return a ConnectionException error. Otherwise the raw body
 * goes to the callback before any parsing, and the status decides whether it is parsed as a
 * session or as an error payload.
 */
package com.selvoro.video.sdk.api.videosession

import com.selvoro.video.sdk.api.videosession.request.VideoSessionRequest
import com.selvoro.video.sdk.exception.ConnectionException
import com.selvoro.video.sdk.exception.getVideoLoadingException
import com.selvoro.video.sdk.model.ExtraData
import com.selvoro.video.sdk.service.params.CapabilitiesFactory
import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.MetadataFactory
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

internal class OkHttpVideoSessionApi(
    private val okHttpClient: OkHttpClient,
    private val baseURL: String,
    private val userAgent: String,
) : IVideoSessionApi {
    /**
     * Bridges OkHttp's callback API to a suspend function: the call is enqueued with a
     * ContinuationCallback, and the same object is registered to run when the coroutine is
     * cancelled.
     */
    private suspend fun Call.await(): Response =
        suspendCancellableCoroutine { cont ->
            val callback = ContinuationCallback(this, cont)
            enqueue(callback)
            cont.invokeOnCancellation(callback)
        }

    /**
     * Adds the header only when value is non-null, using its toString form, so a null token or
     * lastSessionId leaves the header out entirely.
     */
    private fun Request.Builder.headerOpt(
        key: String,
        value: Any?,
    ): Request.Builder = value?.let { addHeader(key, value.toString()) } ?: this

    /**
     * Parses an HTTP Date header into epoch milliseconds using English day and month names and
     * GMT. Any parse failure yields null instead of throwing. A new formatter is built per call
     * because SimpleDateFormat is not thread-safe.
     */
    private fun String.parseRfc1123ToEpochOrNull(): Long? {
        return try {
            val sdf = SimpleDateFormat(RFC_1123_FORMAT, Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            sdf.parse(this)?.time
        } catch (e: Exception) {
            null
        }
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
        val response =
            try {
                // The same builder is mutated by the header calls and by post below, so the
                // discarded chain results do not matter.
                val requestBuilder = Request.Builder().url("$baseURL/v4/video-session")
                requestBuilder
                    .headerOpt("Authorization", token?.let { "Bearer $it" })
                    .headerOpt("User-agent", userAgent)
                    .headerOpt("X-Session-ID", lastSessionId)

                // A null location sends null latitude and longitude rather than failing.
                val videoSessionRequest =
                    VideoSessionRequest(
                        videoId = videoId.toString(),
                        playerType = playerType.value,
                        playerVersion = playerVersion,
                        quality = quality.value,
                        contentProtection = contentProtection.value,
                        timezoneOffset = timezoneOffset,
                        timestamp = timestamp,
                        latitude = location?.latitude?.toString(),
                        longitude = location?.longitude?.toString(),
                        videoSessionId = videoSessionId,
                        capabilities = CapabilitiesFactory.create(playerType, quality, enableSmartMosaic),
                        metadata = MetadataFactory.create(playerType, vendor),
                    )
                val jsonBody = with(JSONHelper) { videoSessionRequest.toJSON() }
                requestBuilder.post(jsonBody.toRequestBody(jsonMediaType))
                val request = requestBuilder.build()
                val call = okHttpClient.newCall(request)
                // Any exception from building the body or from the network lands in the catch
                // below as a connection error.
                call.await()
            } catch (e: Exception) {
                // Null tells the callback that no response body exists for this attempt.
                rawResponseCallback(null)
                return IVideoSessionApi.Result.Error(ConnectionException(), ExtraData(e.toString()), null)
            }
        val rawJson =
            try {
                // A missing body becomes an empty string. Reading it can still fail mid-stream,
                // which is treated like a transport failure.
                response.body?.string().orEmpty()
            } catch (e: Exception) {
                rawResponseCallback(null)
                return IVideoSessionApi.Result.Error(ConnectionException(), ExtraData(e.toString()), null)
            }
        // Capture Date and X-App-Version headers
        val responseAppVersion = response.header("X-App-Version")
        val responseDateHeader = response.header("Date")
        // A missing or unparseable Date header gives a null epoch; it never fails the request.
        val responseDateEpoch = responseDateHeader?.parseRfc1123ToEpochOrNull()

        // The raw body is reported for error statuses too, and before parsing, so the callback
        // sees it even when parsing later fails.
        rawResponseCallback(rawJson)
        // isSuccessful covers status codes 200 through 299.
        return if (response.isSuccessful) {
            val videoSessionResponse =
                try {
                    with(JSONHelper) { rawJson.toVideoSessionResponse() }
                } catch (e: Exception) {
                    // A 2xx body that cannot be parsed is reported as a connection error. It keeps
                    // the app version header but drops the server date.
                    return IVideoSessionApi.Result.Error(
                        exception = ConnectionException(),
                        extraData = ExtraData(e.toString()),
                        playbackVersion = responseAppVersion,
                    )
                }
            IVideoSessionApi.Result.Success(videoSessionResponse, responseAppVersion, responseDateEpoch)
        } else {
            val videoSessionErrorResponse =
                runCatching {
                    with(JSONHelper) { rawJson.toVideoSessionErrorResponse() }
                }.getOrNull()
            val extraData = ExtraData(rawJson)
            IVideoSessionApi.Result.Error(
                exception = getVideoLoadingException(videoSessionErrorResponse?.code, response.code),
                extraData = extraData,
                playbackVersion = responseAppVersion,
            )
        }
    }

    companion object {
        private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
        private const val RFC_1123_FORMAT = "EEE, dd MMM yyyy HH:mm:ss z"
    }
}
