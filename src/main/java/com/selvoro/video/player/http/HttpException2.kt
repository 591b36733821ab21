/*
 * Internal exception that only carries the underlying cause of a failure.
 */
package com.selvoro.video.player.http

internal class HttpException2(cause: Throwable) : Exception(cause)
