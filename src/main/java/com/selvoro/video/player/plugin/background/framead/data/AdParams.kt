/*
 * Groups adUnit, ppid and customParams strings into one immutable value.
 */
package com.selvoro.video.player.plugin.background.framead.data

data class AdParams(
    val adUnit: String,
    val ppid: String,
    val customParams: String
)
