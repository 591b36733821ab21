/*
 * Wraps the static IMA call that builds a stream display container from a layout and a stream
 * player, so DaiLoader receives it as an instance.
 */
package com.selvoro.video.player.plugin.container.dai

import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer

class StreamDisplayContainerFactory {

    fun createContainer(videoStreamPlayer: VideoStreamPlayer, frameLayout: FrameLayout): StreamDisplayContainer =
        ImaSdkFactory.createStreamDisplayContainer(frameLayout, videoStreamPlayer)

}
