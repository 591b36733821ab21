/*
 * Serializable report bundling latency, status code, SDK, platform, timestamp and experiment
 * entries; keys stays a plain string.
 */
package com.selvoro.ab.client.sdk.util.model.metrics

import kotlinx.serialization.Serializable

@Serializable
data class Metrics(
  val latency: Long,
  val experiments: List<ExperimentMetric>,
  val sdk: String,
  val version: String,
  val timestamp: Long,
  val statusCode: Int,
  val platform: String,
  val keys: String
)
