/*
 * Reads a string, giving null when the key is missing or JSON null.
 */
package com.selvoro.video.player.extensions

import org.json.JSONObject

fun JSONObject.getStringOrNull(key: String) = if (isNull(key)) null else getString(key)
