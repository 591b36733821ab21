/*
 * Serializable holder for a video session error's code, null when the body omits it.
 */
package com.selvoro.video.sdk.api.videosession.response

import kotlinx.serialization.Serializable

@Serializable
internal data class VideoSessionErrorResponse(val code: String? = null)
