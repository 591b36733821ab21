/*
 * Concrete filter that keeps the base set of ad events unchanged.
 */
package com.selvoro.video.player.playback

class DefaultPlaybackEventFilter : PlaybackEventFilter()
