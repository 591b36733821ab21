/*
 * Lists every PlayerExperimentKey's string key, in declaration order.
 */
package com.selvoro.video.player.settings

val experimentNames = PlayerExperimentKey.entries.map { it.key }
