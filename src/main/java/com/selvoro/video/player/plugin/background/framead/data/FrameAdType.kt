package com.selvoro.video.player.plugin.background.framead.data

/**
 * Enum representing the Frame Ad types.
 *
 * Defines the supported types of Frame Ads.
 */
enum class FrameAdType(
    /**
     * The string value representing each ad type.
     */
    val value: String
) {
    /** Product ad type. */
    PRODUCT("Product"),

    /** Embedded ad type. */
    EMBEDDED("Embedded"),

    /** Picture-in-Picture ad type. */
    PIP("PiP"),

    /** Background ad type. */
    BACKGROUND("Background")
}
