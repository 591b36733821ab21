package com.selvoro.video.sdk.time

/**
 * The device clock: the current time and the timezone offset sent with video requests.
 */
internal interface ITimeProvider {
    fun currentTimeInMilliseconds(): Long
    fun currentTimezoneOffset(): String
}
