/*
 * Builds a VideoService for a given environment. One OkHttp client is shared by two session API
 * clients, one on the main URL and one on the fallback URL, both sending the same user agent.
 */
package com.selvoro.video.sdk.service

import com.selvoro.video.sdk.api.videosession.OkHttpVideoSessionApi
import com.selvoro.video.sdk.service.params.Environment
import okhttp3.OkHttpClient

internal class VideoServiceFactory {

    fun create(environment: Environment, userAgent: String): VideoService {

        // A new client with default settings is built on each create call.
        val okHttpClient = OkHttpClient.Builder().build()

        val videoSessionApi = OkHttpVideoSessionApi(
            okHttpClient,
            environment.videoSessionURL,
            userAgent
        )
        // Same client and user agent as above; only the URL differs.
        val videoSessionFallbackApi = OkHttpVideoSessionApi(
            okHttpClient,
            environment.videoSessionFallbackURL,
            userAgent
        )

        return WebMediaVideoService.create(
            videoSessionApi,
            videoSessionFallbackApi
        )
    }
}
