/*
 * Declares the contract for turning a long URL into a short one, plus the exceptions an
 * implementation may raise for empty input, custom failures and unsuccessful creation.
 */
package com.selvoro.video.player.plugin.background.framead.api

interface ShortIOApi {
    suspend fun createShortUrl(originalUrl: String): String

    class EmptyUrlException :
        Exception("Original URL must not be empty")

    /**
     * Carries a caller-chosen message, which ShortIOApiImpl forwards inside
     * FrameAdException.URLError.
     */
    class ShortIOException(
        override val message: String
    ) :
        Exception(message)

    class CreateShortUrlException :
        Exception("Error creating short URL")
}
