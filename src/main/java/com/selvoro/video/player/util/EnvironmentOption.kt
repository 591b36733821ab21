/*
 * Enum holding one option, ENVIRONMENT, with its string value.
 */
package com.selvoro.video.player.util

import androidx.annotation.Keep

@Keep
enum class EnvironmentOption(val value: String) {
    ENVIRONMENT("environment"),
}
