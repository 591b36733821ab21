/*
 * Exception type that carries a message and extends Throwable directly, not Exception.
 */
package com.selvoro.alrotor.player.shared.exception

class PlaybackRolloutException(message: String) : Throwable(message)
