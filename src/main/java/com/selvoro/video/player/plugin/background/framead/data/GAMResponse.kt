/*
 * Holds the four ad strings; clickUrl and destUrl may be empty.
 */
package com.selvoro.video.player.plugin.background.framead.data

data class GAMResponse(
    val image: String,
    val pixel: String,
    val clickUrl: String,
    val destUrl: String
)
