/*
 * Exception for a blocked user, taking code and message from VideoError.USER_BLOCKED.
 */
package com.selvoro.video.sdk.exception

class UserBlockedException: VideoLoadingException(VideoError.USER_BLOCKED.value,
        VideoError.USER_BLOCKED.message)
