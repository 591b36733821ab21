package com.selvoro.videoshortz

import admodel.AdVO
import com.selvoro.rentenex.ui.rail.RailVideo

/** One page of the shorts pager: a video or a native ad placed between the videos. */
sealed class ZalnozaItem {
    data class ZalnozaVideo(val video: RailVideo) : ZalnozaItem()

    data class ZalnozaAd(val ad: AdVO) : ZalnozaItem()
}
