/*
 * Maps each backend environment to the base URLs for playlists, for video sessions and for a
 * session fallback.
 */
package com.selvoro.video.sdk.service.params

enum class Environment constructor(
    internal val playlistURL: String,
    internal val videoSessionURL: String,
    internal val videoSessionFallbackURL: String
) {
    PRODUCTION(
        playlistURL = "https://api.media.example",
        videoSessionURL = "https://playback.media.example",
        videoSessionFallbackURL = "https://playback2.media.example"
    ),
    /**
     * Both session URLs use plain http, and the fallback URL equals the primary one.
     */
    DEVELOPMENT(
        playlistURL = "https://api.dev.media.example",
        videoSessionURL = "http://playback.dev.media.example",
        videoSessionFallbackURL = "http://playback.dev.media.example"
    ),
    /**
     * All three URLs point to a local server on port 8080.
     */
    TEST(
        playlistURL = "http://localhost:8080",
        videoSessionURL = "http://localhost:8080",
        videoSessionFallbackURL = "http://localhost:8080"
    ),
    /**
     * One host serves all three URLs, so the fallback URL is the same as the primary.
     */
    DISASTER_RECOVERY(
        playlistURL = "https://playback-dr.media.example",
        videoSessionURL = "https://playback-dr.media.example",
        videoSessionFallbackURL = "https://playback-dr.media.example",
    )
}
