/*
 * Implements the GAM calls for frame ads. It builds a request URL from AdParams, fetches and
 * parses the ad JSON on the IO dispatcher, and posts impression pixels. Each failure is rewrapped
 * into a FrameAdException: GAMError for building and fetching, and PixelError for impressions. The
 * exception carries the original message, or an empty string when it has none.
 */
package com.selvoro.video.player.plugin.background.framead.api

import android.net.Uri
import com.selvoro.video.player.http.HttpClient2
import com.selvoro.video.player.json.JsonAdapter2
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.plugin.background.framead.FrameAdPlugin
import com.selvoro.video.player.plugin.background.framead.data.AdParams
import com.selvoro.video.player.plugin.background.framead.data.FrameAdException
import com.selvoro.video.player.plugin.background.framead.data.GAMResponse
import com.selvoro.video.player.threading.DispatcherProvider
import com.selvoro.video.player.time.TimeProvider
import com.selvoro.video.player.util.platformName
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal data class GAMApiImpl(
    private val httpClient: HttpClient2,
    private val jsonAdapter: JsonAdapter2<GAMResponse>,
    private val dispatcherProvider: DispatcherProvider,
    private val timeProvider: TimeProvider
) : GAMApi {

    /**
     * Runs the POST on the caller's dispatcher, unlike fetchAd. The RequestException for a
     * non-successful status is caught by the same catch and becomes PixelError.
     */
    override suspend fun recordImpression(pixel: String) {
        PlayerLog.debug(FrameAdPlugin.TAG, "Record impression")
        try {
            val response = httpClient.post(pixel)
            if (!response.isSuccessful) {
                throw GAMApi.RequestException("Error recording impression")
            }
        } catch (e: Exception) {
            throw FrameAdException.PixelError(e.message ?: "")
        }

    }

    /**
     * @throws FrameAdException.GAMError
     */
    override fun buildAdUrl(adParams: AdParams): String {
        // Any exception raised while assembling the URL reaches callers as GAMError instead.
        try {
            return buildRequestUrl(adParams)
        } catch (e: Exception) {
            throw FrameAdException.GAMError(e.message ?: "")
        }
    }

    override suspend fun fetchAd(adUrl: String): GAMResponse {
        // HTTP and parsing run on the IO dispatcher. The RequestException and
        // DeserializationException thrown inside the try are caught below and rewrapped as
        // GAMError.
        return withContext(dispatcherProvider.io) {
            // request on GAM
            PlayerLog.debug(FrameAdPlugin.TAG, "Requesting ad from $adUrl")
            try {
                val response = httpClient.get(adUrl)
                if (!response.isSuccessful) {
                    throw GAMApi.RequestException("Error requesting GAM")
                }
                response.body.let {
                    // JSONObject throws on a body that isn't a JSON object, and that also ends as
                    // GAMError.
                    return@withContext jsonAdapter.fromJsonObject(JSONObject(it))
                        ?: throw GAMApi.DeserializationException()
                }
            } catch (e: Exception) {
                throw FrameAdException.GAMError(e.message ?: "")
            }
        }

    }

    /**
     * Example: adUnit U, ppid empty, customParams empty and platform name P give iu=U, sz=1x1, c
     * as the current millis, no ppid, and t holding tvg_pos=FRAMEAD&player_name=P before encoding.
     */
    private fun buildRequestUrl(adParams: AdParams): String {
        val builder = Uri.parse(GAM_REQUEST_URL)
            .buildUpon()
            .appendQueryParameter("iu", adParams.adUnit)
            .appendQueryParameter("sz", GAM_SIZE_PARAM)
            .appendQueryParameter("c", timeProvider.currentTimeMillis().toString())

        if (adParams.ppid.isNotEmpty()) {
            builder.appendQueryParameter("ppid", adParams.ppid)
        }

        // Empty entries are dropped before joining. appendQueryParameter then percent-encodes the
        // joined string as one t value, so its inner & and = do not split the outer query.
        val tParameter = listOf(
            adParams.customParams,
            GAM_TVG_POS_PARAM_VALUE,
            "$GAM_PLAYER_PARAM_NAME_PREFIX${platformName()}"
        )
            .filter { it.isNotEmpty() }
            .joinToString("&")

        if (tParameter.isNotEmpty()) {
            builder.appendQueryParameter("t", tParameter)
        }

        return builder.build().toString()
    }

    /**
     * Fixed request endpoint and constant values; sz is always 1x1 and the tvg_pos pair is always
     * part of t.
     */
    companion object {
        private const val GAM_REQUEST_URL = "https://securepubads.g.doubleclick.net/gampad/adx"
        private const val GAM_SIZE_PARAM = "1x1"
        private const val GAM_TVG_POS_PARAM_VALUE = "tvg_pos=FRAMEAD"
        private const val GAM_PLAYER_PARAM_NAME_PREFIX = "player_name="
    }

}
