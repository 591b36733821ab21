/*
 * Constants for the Zalnoza feed: fixed ad, color and share settings, plus remote config keys
 * whose values supply the template ids and ad interval.
 */
package com.selvoro.videoshortz.shortznative.utils

const val ENABLE_ADS = true
/**
 * Fallback ad interval used when the remote config value is not an integer, so "abc" yields 5.
 */
const val DEFAULT_ADS_INTERVAL = 5
const val ZALNOZA_AD_UNIT_KEY = "YOUR_AD_UNIT_ID"
const val ZALNOZA_AD_ACCOUNT_KEY = "YOUR_AD_ACCOUNT_ID"
const val REMOTE_CONFIG_ZALNOZA_TEMPLATE_IDS = "vertical_videos_template_ids"
const val REMOTE_CONFIG_ZALNOZA_ADS_INTERVAL_KEY = "verticalVideos_ad_card_interval"
const val PROGRESS_BAR_COLOR = "#06AA48"
const val EVENT_PRINT = "GZalnoza Event: %s"
const val SHARE_BASE_URL = "https://zalnoza.example/video/"
const val VERTICAL_VIDEOS_INSTANCE_KEY = "vertical_videos_instance"
