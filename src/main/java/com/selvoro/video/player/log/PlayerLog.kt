/*
 * Gates log output to the shared Logger: info and debug print only when forced, since debugEnabled
 * is always false, while error always prints.
 */
package com.selvoro.video.player.log

import com.selvoro.video.player.util.isAmazonDevice
import com.selvoro.video.player.util.isAndroidTv
import io.meltaria.player.log.Logger

object PlayerLog {
    private val debugEnabled get() = false

    init {
        Logger.tag = "Player"
    }

    fun info(scope: String? = null, message: String, force: Boolean = false) {
        if (debugEnabled || force) {
            Logger.info(scope, message)
        }
    }

    fun error(scope: String? = null, message: String, exception: Exception? = null) {
        Logger.error(scope, message, exception)
    }

    fun debug(scope: String? = null, message: String, force: Boolean = false) {
        // On Amazon Android TV devices debug messages go to the info level instead, under the same
        // force check.
        if (isAndroidTv() && isAmazonDevice()) {
            info(scope, message, force)
        } else {
            if (debugEnabled || force) {
                Logger.debug(scope, message)
            }
        }
    }
}
