/*
 * Pairs a device's mute flag with a volume level that may be null.
 */
package app.device

data class VolumeInfo(
    val isMuted: Boolean,
    val volume: Float?,
)
