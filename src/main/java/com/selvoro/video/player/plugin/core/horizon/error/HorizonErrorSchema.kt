/*
 * Describes one player error as a Horizon schema: the constructor values become a fixed-key
 * payload map, which is reported under the name "player-errors" at version "2.2".
 */
package com.selvoro.video.player.plugin.core.horizon.error

import com.selvoro.video.player.plugin.core.horizon.HorizonSchema2

data class HorizonErrorSchema(

    private val videoSessionId: String,

    private val playerId: String,

    private val code: String,

    private val clientCode: String,

    private val extraData: String,

    private val message: String,

    private val kind: String,

    private val videoId: Int

) : HorizonSchema2 {

    override val name = "player-errors"

    override val version: String = "2.2"

    /**
     * The map is built once, at construction; its keys match the property names, and videoId stays
     * an Int.
     */
    override val payload: Map<String, Any> =
        mapOf(
            "playerId" to playerId,

            "videoSessionId" to videoSessionId,

            "code" to code,

            "clientCode" to clientCode,

            "extraData" to extraData,

            "message" to message,

            "kind" to kind,

            "videoId" to videoId
        )
}
