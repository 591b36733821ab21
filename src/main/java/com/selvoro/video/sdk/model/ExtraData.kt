/*
 * Wraps an optional raw string, which stays null when none is given.
 */
package com.selvoro.video.sdk.model

data class ExtraData(val rawData: String? = null)
