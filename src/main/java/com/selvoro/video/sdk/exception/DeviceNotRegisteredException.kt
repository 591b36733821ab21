package com.selvoro.video.sdk.exception

/**
 * The code and message come from VideoError.DEVICE_NOT_REGISTERED.
 */
class DeviceNotRegisteredException : VideoLoadingException(VideoError.DEVICE_NOT_REGISTERED.value,
        VideoError.DEVICE_NOT_REGISTERED.message)
