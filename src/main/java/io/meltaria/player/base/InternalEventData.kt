package io.meltaria.player.base

/**
 * Bundle keys of the data that travels with an [InternalEvent].
 */
enum class InternalEventData(val value: String) {
    CONVERTED_LANGUAGE("convertedLanguage"),
    FOUND_AUDIOS("foundAudios"),
    FOUND_SUBTITLES("foundSubtitles"),
    TOUCH_X_AXIS("touchXAxis"),
    WIDTH("width")
}
