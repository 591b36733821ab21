package io.meltaria.player.components

enum class AudioLanguage(val value: String) {
    ORIGINAL("original")
}

enum class SubtitleLanguage(val value: String) {
    OFF("off")
}

enum class LanguageRole(val value: String) {
    DEFAULT(""),
    AUDIO_DESCRIPTION("description"),
    CLOSED_CAPTION("caption")
}

/**
 * Screen orientation sent with Event.DID_CHANGE_SCREEN_ORIENTATION.
 */
enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    UNKNOWN
}
