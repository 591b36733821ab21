package com.selvoro.schedule.ui

private const val TAG = "ScheduleViewModel"

private const val DEFAULT_HOUR = "00:00"

/**
 * HH is the 24-hour field, and this pattern requires seconds.
 */
private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"

private const val STATUS_LIVE = "LIVE"

private const val STATUS_PRE_GAME = "PRE_JOGO"

private const val STATUS_PRE_DAY = "PRE_DIA"

private const val STATUS_ENDED = "ENCERRADA"

private const val MOMENT_NOW = "NOW"

private const val BRAZILIAN_TEAM_ID = 2318

private const val FEATURED_SECONDARY_TEAM_EVENTS_LIMIT = 3

/**
 * Each image template has one %s, so it takes exactly one format argument.
 */
private const val VIDEO_IMAGE_108_URL = "https://video-images.example/x108/%s.jpg"

private const val VIDEO_IMAGE_360_URL = "https://video-images.example/x360/%s.jpg"
