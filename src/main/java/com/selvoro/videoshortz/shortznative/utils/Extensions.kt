package com.selvoro.videoshortz.shortznative.utils

import app.zalnoza.model.ZalnozaVideo
import app.shortvideo.model.ShortVideo

/** Maps a [ShortVideo] to the [ZalnozaVideo] model used by the Zalnoza feed. **/
fun ShortVideo.toGloboZalnozaVideo(): ZalnozaVideo {
    // Arguments are positional, so their order must match the ZalnozaVideo constructor.
    return ZalnozaVideo(
        id.toString(),
        title,
        description,
        ctaUrl.toString(),
        thumbURL,
        duration
    )
}
