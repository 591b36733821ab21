package com.selvoro.core.schedule

import schedulemodel.Event2

/**
 * The key combines the event id and the channel. A null channel becomes the text "null", e.g.
 * "banner_odds_7_null".
 */
private fun Event2.getBannerOddsKey(): String =
    "banner_odds_${this.id}_${this.channel?.toString()}"

/**
 * Differs from the main key only by its prefix, so the two keys never collide for the same event.
 */
private fun Event2.getBannerOddsFallbackKey(): String =
    "banner_odds_fallback_${this.id}_${this.channel?.toString()}"
