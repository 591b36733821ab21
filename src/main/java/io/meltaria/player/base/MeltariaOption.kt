package io.meltaria.player.base

/**
 * Keys of the player [Options] the library itself reads.
 */
enum class MeltariaOption(val value: String) {
    CHROMELESS("chromeless"),
    DEFAULT_AUDIO("defaultAudio"),
    DEFAULT_SUBTITLE("defaultSubtitle"),
    DRM_LICENSE_URL("drmLicenseUrl"),
    HANDLE_AUDIO_FOCUS("handleAudioFocus"),
    LIVE_START_TIME("liveStartTime"),
    LIVE_STOP_TIME("liveStopTime"),
    LOOP("loop"),
    MEDIA_CONTROL_PLUGINS("mediaControlPlugins"),
    MIN_DVR_SIZE("minDvrSize"),
    POSTER("poster"),
    START_AT("startAt")
}
