package timing

/**
 * Position and duration of the media on the device in seconds, and the share already played.
 */
data class PlaybackTime(val position: Float, val duration: Float, val progress: Float)
