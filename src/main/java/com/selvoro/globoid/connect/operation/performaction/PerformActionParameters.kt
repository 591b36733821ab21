package com.selvoro.globoid.connect.operation.performaction

import androidx.annotation.Keep

/**
 * Customizable parameters for performAction requests.
 */
@Keep
data class PerformActionParameters(
    /**
     * Boolean that represents whether the performAction request should refresh the access token or not.
     */
    val forceRefresh: Boolean = false,

    /**
     * A map of additional parameters to send with the refresh request.
     */
    val additionalRefreshParameters: Map<String, String> = mapOf()
)
