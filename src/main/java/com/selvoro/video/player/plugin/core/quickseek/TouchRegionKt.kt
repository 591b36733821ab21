/*
 * Tells whether a touch x lies in the left half of the player, splitting at width / 2 with integer
 * division.
 */
package com.selvoro.video.player.plugin.core.quickseek

fun isInLeftHalf(playbackWidth: Int, xAxisPosition: Int) = xAxisPosition < playbackWidth / 2
