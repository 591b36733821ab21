package com.welredor.android.event.api.model

import com.welredor.android.context.Platform

/** The client an event was tracked on, sent with the event. */
data class ClientInfo(
    val platform: Platform,
    val appVersion: String?,
    val osVersion: String?,
)
