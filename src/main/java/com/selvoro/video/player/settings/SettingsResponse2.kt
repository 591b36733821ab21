/*
 * Carries the parsed feature map and the optional experiment name.
 */
package com.selvoro.video.player.settings

internal class SettingsResponse2(val features: Map<String, Boolean>, val experiment: String?)
