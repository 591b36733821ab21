package com.selvoro.globoid.network.services.discovery.smartview.model

/**
 * The configuration needed to initialize a Samsung application.
 */
data class SmartViewConfiguration(
	val appId: String,
	val channelId: String,
	val event: String
)
