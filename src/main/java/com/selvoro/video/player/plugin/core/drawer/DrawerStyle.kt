/*
 * Selects drawer behaviour: FullImmersion styles make the plugin open fully on immersion while
 * PartialImmersion stops at the hint, and only the WithTitle variants set the header title text.
 */
package com.selvoro.video.player.plugin.core.drawer

import androidx.annotation.Keep

@Keep
sealed class DrawerStyle {

    @Keep
    sealed class PartialImmersion : DrawerStyle() {

        @Keep
        object NoHeader : PartialImmersion()

        @Keep
        class WithTitle(val title: String) : PartialImmersion()

        @Keep
        object NoTitle : PartialImmersion()
    }

    @Keep
    sealed class FullImmersion : DrawerStyle() {

        @Keep
        object NoHeader : FullImmersion()

        @Keep
        class WithTitle(val title: String) : FullImmersion()

        @Keep
        object NoTitle : FullImmersion()
    }
}
