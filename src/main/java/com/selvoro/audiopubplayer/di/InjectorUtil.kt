/*
 * Builds the player's dependencies by hand, with one creation function per type. There are two
 * parallel backends, Bitmovin and ExoPlayer, and each has a player, a PlaybackControl and a
 * listeners object. Callers create the player first and pass that same instance to the control and
 * listener functions, so both wrap one player. The object also builds the notification, the view
 * control and the analytics metadata. The audio focus decorator wraps whichever PlaybackControl it
 * is given. Nothing is cached, so every call returns a new instance.
 */
package com.selvoro.audiopubplayer.di

import android.app.Service
import android.content.Context

import com.bitmovin.player.api.Player
import com.selvoro.alrotor.player.shared.IPlayerSharedFactory
import com.selvoro.alrotor.player.shared.PlayerSharedFactory
import com.selvoro.audiopubplayer.analytics.ga.model.PlayerAnalyticsMetadata
import com.selvoro.audiopubplayer.framework.audiofocus.AudioFocusPlaybackControlDecorator
import com.selvoro.audiopubplayer.framework.notification.PlayerNotification
import com.selvoro.audiopubplayer.framework.service.PlayerServicePlaybackStateListener
import com.selvoro.audiopubplayer.model.AlroTorPlayerMetadata
import com.selvoro.audiopubplayer.service.BitmovinPlaybackControl
import com.selvoro.audiopubplayer.service.BitmovinPlaybackListeners
import com.selvoro.audiopubplayer.service.ExoplayerPlaybackControl
import com.selvoro.audiopubplayer.service.ExoplayerPlaybackListeners
import com.selvoro.audiopubplayer.service.PlaybackControl
import com.selvoro.audiopubplayer.util.AlroTorPlayerActivityManager
import com.selvoro.audiopubplayer.util.PlayerViewControl
import com.selvoro.audiopubplayer.util.PlayerViewControlImpl
import com.google.android.exoplayer2.ExoPlayer

object InjectorUtil {

    //region Bitmovin
    fun provideBitmovinPlayer(context: Context): Player = Player.create(context)

    /**
     * Returned as the PlaybackControl interface, so callers such as the audio focus decorator can
     * use either backend's control in the same way.
     */
    fun provideBitmovinPlaybackControl(player: Player): PlaybackControl =
        BitmovinPlaybackControl(player)

    fun provideBitmovinPlaybackListeners(player: Player): BitmovinPlaybackListeners =
        BitmovinPlaybackListeners(player)
    //endregion

    fun provideAlroTorPlayerActivityManager(): AlroTorPlayerActivityManager =
        AlroTorPlayerActivityManager()

    fun providePlayerViewControl(activityManager: AlroTorPlayerActivityManager): PlayerViewControl =
        PlayerViewControlImpl(activityManager)

    /**
     * Copies the display fields unchanged, takes productUAs from ga3ProductUAs, and unwraps
     * gaCdProvider to its value.
     */
    fun providePlayerAnalyticsMetadata(alroTorPlayerMetadata: AlroTorPlayerMetadata): PlayerAnalyticsMetadata =
        alroTorPlayerMetadata.run {
            PlayerAnalyticsMetadata(
                productName = productName,
                programTitle = programTitle,
                episodeTitle = episodeTitle,
                productUAs = ga3ProductUAs,
                provider = gaCdProvider.value,
                providerUserCode = gaCdProviderUserCode
            )
        }

    fun providePlayerNotification(service: Service, notificationIcon: Int): PlayerNotification =
        PlayerNotification(service, notificationIcon)

    /**
     * Pass the same PlayerNotification that was built for the service, so the listener and the
     * service refer to one notification.
     */
    fun providePlayerServicePlaybackStateListener(
        playerNotification: PlayerNotification
    ): PlayerServicePlaybackStateListener =
        PlayerServicePlaybackStateListener(playerNotification)

    //region ExoPlayer
    fun provideExoplayer(context: Context): ExoPlayer = ExoPlayer.Builder(context).build()

    fun provideExoplayerPlaybackControl(player: ExoPlayer): PlaybackControl =
        ExoplayerPlaybackControl(player)

    /**
     * Must receive the same ExoPlayer given to provideExoplayerPlaybackControl, or the listeners
     * would observe a different player than the one being controlled.
     */
    fun provideExoplayerPlaybackListeners(player: ExoPlayer): ExoplayerPlaybackListeners =
        ExoplayerPlaybackListeners(player)
    //endregion

    fun providePlayerSharedFactory(): IPlayerSharedFactory = PlayerSharedFactory()

    //region AudioFocus
    fun provideAudioFocusPlaybackControlDecorator(
        context: Context,
        playbackControl: PlaybackControl
    ): AudioFocusPlaybackControlDecorator =
        AudioFocusPlaybackControlDecorator(context, playbackControl)
    //endregion
}
