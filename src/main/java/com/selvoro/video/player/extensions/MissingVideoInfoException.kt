package com.selvoro.video.player.extensions

/**
 * Thrown by Options.buildVideoInfo when the options lack a field the video info needs.
 */
class MissingVideoInfoException : IllegalStateException("Options lack the video information fields")
