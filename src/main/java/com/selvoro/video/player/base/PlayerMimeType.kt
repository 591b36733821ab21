/*
 * Custom MIME type strings for four content kinds, all in the vendor-specific application/vnd.
 * tree.
 */
package com.selvoro.video.player.base

import androidx.annotation.Keep

@Keep
enum class PlayerMimeType(val value: String) {
    DRM("application/vnd.globo.drm"),
    VIDEO_ID("application/vnd.globo.videoid"),
    OFFLINE("application/vnd.globo.offline"),
    AUDIO("application/vnd.globo.audio");
}
