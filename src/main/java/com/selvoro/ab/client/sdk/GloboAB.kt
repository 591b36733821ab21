/*
 * Declares the suspending operations of an A/B client: sorting an experiment, registering
 * impressions and conversions, and closing the client.
 */
package com.selvoro.ab.client.sdk

import com.selvoro.ab.client.sdk.api.GloboABResponse
import com.selvoro.ab.client.sdk.model.GloboABExperiment
import java.io.IOException

interface GloboAB {
    suspend fun registerImpression(experiment: GloboABExperiment): GloboABResponse<Unit>

    /**
     * The result is a nullable experiment wrapped in the response, and skipImpression defaults to
     * false.
     */
    suspend fun sorting(
        experiment: String,
        skipImpression: Boolean = false
    ): GloboABResponse<GloboABExperiment?>

    suspend fun registerConversion(experiment: GloboABExperiment): GloboABResponse<Unit>

    @Throws(IOException::class)
    fun close()
}
