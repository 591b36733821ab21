/*
 * An empty () -> Unit lambda; invoking it does nothing.
 */
package com.selvoro.videoshortz.player

internal val VolumeButtonNoOp = { }
