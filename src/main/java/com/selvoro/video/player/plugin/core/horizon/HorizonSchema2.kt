/*
 * The contract each reported event implements: a schema name, a version and a payload map.
 */
package com.selvoro.video.player.plugin.core.horizon

interface HorizonSchema2 {
    val name: String
    val version: String
    val payload: Map<String, Any?>
}
