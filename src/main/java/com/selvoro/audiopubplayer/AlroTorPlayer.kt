/*
 * Defines the public player contract and a fluent builder that collects settings before creating
 * the implementation. Each builder setter stores one value and returns the same builder for
 * chaining, and build() fills unset theme, auto-play and icon values with defaults before
 * constructing AlroTorPlayerImpl.
 */
package com.selvoro.audiopubplayer

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import alrotor.player.PlayerDefaults
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.model.AlroTorTheme

@Keep
interface AlroTorPlayer {

    val currentTimeMilliseconds: Int
    val minimizedPlayerViewHeight: Float

    fun createPlayer(playerMetadata: AlroTorPlayerMetadata)
    fun showPlayerView()
    fun play()
    fun pause()
    fun hidePlayerView()
    fun closePlayer()
    fun isPlaying(): Boolean
    fun isVisible(): Boolean
    fun recreateView(activity: FragmentActivity, @IdRes bottomNavViewResId: Int? = null)
    fun setPlayerListener(listener: AlroTorPlayerListener?)

    @Keep
    class Builder() {
        // applicationContext() must be called before build(), since reading an unset lateinit
        // property throws UninitializedPropertyAccessException.
        private lateinit var context: Context
        private var theme: AlroTorTheme? = null
        // Nullable although it starts as true; build() still treats null as true.
        private var isAutoPlayEnabled: Boolean? = true
        private var notificationIcon: Int? = null

        fun applicationContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun theme(theme: AlroTorTheme): Builder {
            this.theme = theme
            return this
        }

        fun isAutoPlayEnabled(isAutoPlayEnabled: Boolean): Builder {
            this.isAutoPlayEnabled = isAutoPlayEnabled
            return this
        }

        fun notificationIcon(@DrawableRes notificationIcon: Int): Builder {
            this.notificationIcon = notificationIcon
            return this
        }

        // Example: a builder given only a context yields a LIGHT theme, auto-play on and
        // PlayerDefaults.DEFAULT_NOTIFICATION_ICON.
        fun build(): AlroTorPlayer {
            return AlroTorPlayerImpl(
                context,
                theme ?: AlroTorTheme.LIGHT,
                isAutoPlayEnabled ?: true,
                notificationIcon ?: PlayerDefaults.DEFAULT_NOTIFICATION_ICON
            )
        }
    }

    companion object {
        const val TAG = "AlroTorPlayer"
    }
}
