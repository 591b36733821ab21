/*
 * Holds a video id with a mutable play status that starts as not yet played.
 */
package com.selvoro.videocontent

class AutoPlayId(
    private val videoId: String,
    private var videoStatus: VideoStatus = VideoStatus.HAS_NOT_ALREADY_PLAYED,
) {
    fun getVideoId(): String = videoId

    fun getVideoStatus(): VideoStatus = videoStatus

    fun setVideoStatus(status: VideoStatus) {
        videoStatus = status
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutoPlayId) return false

        if (videoId != other.videoId) return false
        if (videoStatus != other.videoStatus) return false

        return true
    }

    /**
     * Both fields feed the hash, so calling setVideoStatus on an instance used as a hash set
     * member or map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = videoId.hashCode()
        result = 31 * result + videoStatus.hashCode()
        return result
    }

    override fun toString(): String =
        "AutoPLayId(videoId=$videoId, videoStatus=$videoStatus)"
}
