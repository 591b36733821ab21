package com.selvoro.schedule.ui

import app.team.model.ScheduleEventData

/**
 * Example: matchId 7 with adsData "x" gives the key "banner_odds_7_x".
 */
internal fun getBannerOddsKey(event: ScheduleEventData) = "banner_odds_${event.matchId}_${event.adsData}"

internal fun getBannerOddsFallbackKey(event: ScheduleEventData) = "banner_odds_fallback_${event.matchId}_${event.adsData}"
