/*
 * Wraps another IVideoSessionApi and forwards each getVideoSession call to it unchanged, returning
 * its Result as is. Subclasses override getVideoSession to act around the call and reach the
 * wrapped instance through the protected videoSessionApi field.
 */
package com.selvoro.video.sdk.api.videosession

import com.selvoro.video.sdk.service.params.ContentProtection
import com.selvoro.video.sdk.service.params.Location
import com.selvoro.video.sdk.service.params.PlayerType
import com.selvoro.video.sdk.service.params.Quality

/**
 * Open so decorators such as a fallback wrapper can extend it and inherit plain forwarding.
 */
open class BaseVideoSessionApiDecorator(
    protected val videoSessionApi: IVideoSessionApi
): IVideoSessionApi {

    /**
     * All fifteen arguments go through in the same order, both callbacks included, so only the
     * wrapped API decides when they fire.
     */
    override suspend fun getVideoSession(
        videoId: Long,
        playerType: PlayerType,
        playerVersion: String,
        quality: Quality,
        contentProtection: ContentProtection,
        timezoneOffset: String,
        timestamp: Long,
        location: Location?,
        token: String?,
        videoSessionId: String,
        lastSessionId: String?,
        vendor: String?,
        enableSmartMosaic: Boolean,
        rawResponseCallback: (String?) -> Unit,
        fallbackUsedCallback:() ->Unit
    ): IVideoSessionApi.Result = videoSessionApi.getVideoSession(
        videoId,
        playerType,
        playerVersion,
        quality,
        contentProtection,
        timezoneOffset,
        timestamp,
        location,
        token,
        videoSessionId,
        lastSessionId,
        vendor,
        enableSmartMosaic,
        rawResponseCallback,
        fallbackUsedCallback
    )

}
