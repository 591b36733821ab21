package io.meltaria.player.components

import java.io.Serializable

/**
 * An audio or subtitle track: its language code and its role (see [LanguageRole]).
 */
data class LanguageInfo(
    val language: String,
    val role: String = LanguageRole.DEFAULT.value
) : Serializable
