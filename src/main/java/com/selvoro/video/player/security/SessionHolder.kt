/*
 * Holds one process-wide mutable session id, null until assigned.
 */
package com.selvoro.video.player.security

object SessionHolder {
    var lastSessionId: String? = null
}
