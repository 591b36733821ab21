package io.meltaria.player.base

/**
 * Bundle keys of the data that travels with an [Event].
 */
enum class EventData(val value: String) {
    ACTION("action"),
    ASPECT_RATIO("aspectRatio"),
    BITRATE("bitrate"),
    HEIGHT("height"),
    INPUT_KEY_IS_LONG_PRESS("inputKeyIsLongPress"),
    ORIENTATION("orientation"),
    SELECTED_AUDIO("selectedAudio"),
    SELECTED_SUBTITLE("selectedSubtitle"),
    UPDATED_AUDIO("updatedAudio"),
    UPDATED_SUBTITLE("updatedSubtitle"),
    WIDTH("width")
}
