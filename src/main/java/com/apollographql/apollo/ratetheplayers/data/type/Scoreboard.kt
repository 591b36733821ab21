/*
 * Holds one shared Apollo ObjectType descriptor named Scoreboard in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class Scoreboard {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Scoreboard").build()}
}
