/*
 * Callbacks an implementer receives for player button presses, errors, auto-next commands and
 * navigation requests; @Keep stops code shrinking from removing it.
 */
package com.selvoro.videocontent

import androidx.annotation.Keep
import com.selvoro.videocontent.core.util.PlayerCommand

@Keep
interface VideoContentEvents {
    fun onFullScreenButtonPressed(actualState: Boolean)

    fun onPictureInPictureButtonPressed(actualState: Boolean)

    fun onShareButtonPressed(url: String?)

    fun onGenericError(errorCode: String?, message: String?)

    fun onAutoNextEvents(event: PlayerCommand)

    fun openLogin()

    fun openPlans()

    fun openHelp()

    fun onBackButtonPressed()

    fun onAdHidden()
}
