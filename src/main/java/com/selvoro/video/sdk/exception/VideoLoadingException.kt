/*
 * Base video loading failure carrying a string code and a message passed to Exception.
 */
package com.selvoro.video.sdk.exception

abstract class VideoLoadingException(val code: String, override val message: String) :
        Exception(message)
