/*
 * Ties each dimension to a fixed string code exposed through value; no two entries share a code.
 */
package com.selvoro.audiopubplayer.analytics.ga.model

internal enum class CustomDimension(val value: String) {
    CHANNEL("cd1"),
    PODCAST_TITLE("cd80"),
    PRODUCT_NAME("cd81"),
    EPISODE_TITLE("cd82"),
    PLAYER_VERSION("cd193"),
    PROVIDER_HIT("cd96"),
    PROVIDER_USER_CODE_HIT("cd97"),
    PROVIDER_BACKUP("cd98"),
    PROVIDER_USER_CODE_BACKUP("cd99")
}
