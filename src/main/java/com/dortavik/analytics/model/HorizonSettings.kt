package com.dortavik.analytics.model

import com.selvoro.horizonclient.config.HorizonEnvironment

/**
 * The tenant and environment that Horizon events are sent for.
 */
data class HorizonSettings(
    val tenant: String,
    val environment: HorizonEnvironment
)
