/*
 * Sends touchpoint analytics events; the three internal entry points differ only in the action
 * string and all pass through sendEvent, which adds a fixed category and a label.
 */
package com.selvoro.touchpoint.util

import com.selvoro.touchpoint.domain.model.TouchPointTypeEnum
import com.dortavik.analytics.AnalyticsProvider

private const val TOUCHPOINT_CATEGORY = "touchpoint d2c"

/**
 * Shared mutable state read when each event is sent, so it must be set beforehand; a null value
 * appears as the text null in the label.
 */
var offerTitle: String? = null

internal fun sendClickEventClose(screenName: String, type: TouchPointTypeEnum) {
    sendEvent(screenName, "fechar", type)
}

internal fun sendClickEventCheckout(screenName: String, type: TouchPointTypeEnum) {
    sendEvent(screenName, "cta", type)
}

internal fun sendDragEvent(screenName: String, action: String, type: TouchPointTypeEnum) {
    sendEvent(screenName, action, type)
}

private fun sendEvent(screenName: String, action: String, type: TouchPointTypeEnum) {
    AnalyticsProvider.trackEvent(screenName, TOUCHPOINT_CATEGORY, action, "${type.name} - $offerTitle")
}
