/*
 * Internal serializable wrapper around a mutable, string-keyed map of experiments.
 */
package com.selvoro.ab.client.sdk.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GloboABExperiments(
    val experiments: MutableMap<String, GloboABExperiment>
)
