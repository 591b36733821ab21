/*
 * Sends one analytics hit per call. A PlayerGARequest becomes a Measurement Protocol URL on the
 * Google Analytics collect path, and that URL is posted with an empty body. The URL gets fixed
 * fields and a pipe-joined label first, then custom dimensions, then the request's custom metrics.
 * Network failures are logged, not rethrown.
 */
package com.selvoro.audiopubplayer.analytics.ga.data

import android.util.Log
import com.selvoro.audiopubplayer.analytics.ga.model.CustomDimension
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class PlayerGAApi(private val client: OkHttpClient) {

    /**
     * Runs synchronously on the caller's thread, and the response is closed without being read.
     * Only the call is guarded, so errors thrown while building the URL or request reach the
     * caller.
     */
    fun post(playerGARequest: PlayerGARequest) {
        val request = playerGARequest
            .buildURL()
            .buildRequest()
        try {
            client
                .newCall(request)
                .execute()
                .close()
        } catch (t: Throwable) {
            Log.e(TAG, t.message, t)
        }
    }

    /**
     * addQueryParameter appends rather than replaces, so a custom metric that reuses an earlier
     * key adds a second entry.
     */
    private fun PlayerGARequest.buildURL(): HttpUrl {
        // The label joins five parts with '|', and the second part is a fixed app name. For
        // example, product "News", category "podcast", program "Daily" and episode "Ep 1" give
        // "News|<app name>|Podcast|Daily|Ep 1".
        var httpUrlBuilder = HttpUrl.Builder()
            .scheme("https")
            .host("www.google-analytics.com")
            .addPathSegment("collect")
            .addQueryParameter(keyProtocolVersion, valueProtocolVersion)
            .addQueryParameter(keyUA, ua)
            .addQueryParameter(keyCID, clientId)
            .addQueryParameter(keyHitType, hitType)
            .addQueryParameter(keyCategory, category)
            .addQueryParameter(keyAction, action)
            .addQueryParameter(keyUserAgent, userAgent)
            .addQueryParameter(keyNonInteraction, nonInteraction)
            .addQueryParameter(
                keyLabel,
                listOf(
                    productName,
                    "App AudioGlobo",
                    category.capitalize(),
                    programTitle,
                    episodeTitle
                ).joinToString("|")
            )
        httpUrlBuilder = httpUrlBuilder.addCustomDimensions(this)
        httpUrlBuilder = httpUrlBuilder.addCustomMetrics(this)
        return httpUrlBuilder.build()
    }

    /**
     * Channel and player version are constants. Provider and provider user code each fill both the
     * hit dimension and the backup dimension with the same value.
     */
    private fun HttpUrl.Builder.addCustomDimensions(playerGARequest: PlayerGARequest) = this
        .addQueryParameter(CustomDimension.CHANNEL.value, "app")
        .addQueryParameter(CustomDimension.PODCAST_TITLE.value, playerGARequest.programTitle)
        .addQueryParameter(CustomDimension.PRODUCT_NAME.value, playerGARequest.productName)
        .addQueryParameter(CustomDimension.EPISODE_TITLE.value, playerGARequest.episodeTitle)
        .addQueryParameter(CustomDimension.PLAYER_VERSION.value, "alrotor-player-android + 11.0.0-rc.15")
        .addQueryParameter(CustomDimension.PROVIDER_HIT.value, playerGARequest.provider)
        .addQueryParameter(CustomDimension.PROVIDER_USER_CODE_HIT.value, playerGARequest.providerUserCode)
        .addQueryParameter(CustomDimension.PROVIDER_BACKUP.value, playerGARequest.provider)
        .addQueryParameter(CustomDimension.PROVIDER_USER_CODE_BACKUP.value, playerGARequest.providerUserCode)

    /**
     * Adds each pair as key=value in list order; an empty list adds nothing.
     */
    private fun HttpUrl.Builder.addCustomMetrics(playerGARequest: PlayerGARequest): HttpUrl.Builder {
        playerGARequest.customMetrics.forEach { pair ->
            addQueryParameter(pair.first, pair.second)
        }
        return this
    }

    /**
     * All data travels in the query string, so the body is empty and has no media type.
     */
    private fun HttpUrl.buildRequest() = Request
        .Builder()
        .url(this)
        .post(RequestBody.create(null, ""))
        .build()

    companion object {
        private const val TAG = "AlroTorPlayer"

        // Measurement protocol query keys
        private const val keyProtocolVersion = "v"
        private const val valueProtocolVersion = "1"
        private const val keyUA = "tid"
        private const val keyCID = "cid"
        private const val keyHitType = "t"
        private const val keyCategory = "ec"
        private const val keyAction = "ea"
        private const val keyUserAgent = "ua"
        private const val keyNonInteraction = "ni"
        private const val keyLabel = "el"
    }
}
