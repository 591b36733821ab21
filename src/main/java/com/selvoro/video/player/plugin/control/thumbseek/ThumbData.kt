/*
 * Selects the thumbnail URL format: the VOD template accepts both VOD kinds, and the DVR template
 * accepts only DVR.
 */
package com.selvoro.video.player.plugin.control.thumbseek

sealed class ThumbData {
    data class OnlineVOD(val thumbUrl: String?) : ThumbData()
    data class OfflineVOD(val thumbUrl: String?) : ThumbData()
    data class DVR(val thumbUrl: String?) : ThumbData()
}
