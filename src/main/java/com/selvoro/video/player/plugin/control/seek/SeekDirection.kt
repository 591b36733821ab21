/*
 * Defines two seek directions: RIGHT carries factor +1 and LEFT carries -1.
 */
package com.selvoro.video.player.plugin.control.seek

enum class SeekDirection(private val factor: Int) {
  RIGHT(+1),
  LEFT(-1);
}
