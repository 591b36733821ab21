/*
 * The two play states tracked for each entry in the auto-play queue.
 */
package com.selvoro.videocontent

enum class VideoStatus {
    HAS_ALREADY_PLAYED,
    HAS_NOT_ALREADY_PLAYED
}
