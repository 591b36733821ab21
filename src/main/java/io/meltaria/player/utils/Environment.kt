/*
 * Gives each Environment instance a random UUID string as its player id, fixed once at
 * construction.
 */
package io.meltaria.player.utils

import java.util.UUID

class Environment {
    val playerId: String = UUID.randomUUID().toString()
}
