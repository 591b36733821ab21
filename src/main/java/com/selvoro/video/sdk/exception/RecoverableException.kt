package com.selvoro.video.sdk.exception

/**
 * Marks a loading failure on the server or network side, which the retry and fallback video
 * session decorators try again.
 */
interface RecoverableException
