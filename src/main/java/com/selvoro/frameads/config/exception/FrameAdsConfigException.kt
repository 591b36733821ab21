/*
 * Config failures: one shared missing-config case, or an unexpected response wrapping an optional
 * cause.
 */
package com.selvoro.frameads.config.exception

sealed class FrameAdsConfigException(override val message: String?) : Exception(message) {

    data object NotFound : FrameAdsConfigException("There is no available FrameAds config")
    /**
     * With no cause, the message is null.
     */
    data class UnexpectedResponse(override val cause: Throwable? = null) :
        FrameAdsConfigException(cause?.message)
}
