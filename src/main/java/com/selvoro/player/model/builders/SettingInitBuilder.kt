/*
 * A flag holder that is filled inside a DSL block and given to PlayerConfiguration.Settings by
 * build. Every flag starts false, so only the flags set in the block are turned on.
 */
package com.selvoro.player.model.builders

import com.selvoro.player.model.PlayerConfiguration

class SettingInitBuilder {
    var isEnableBackButton = false
    var isDisableBackgroundPlayback = false
    var isDisablePictureInPictureMode = false
    var isChromeless = false
    var isActionSkipToNext = false
    var isActionSkipToPrevious = false
    var isVerticalAspectRatio = false
    var isVerticalFullscreen = false

    fun build() =
            PlayerConfiguration.Settings(this)
}
