/*
 * Holds one shared Apollo ObjectType descriptor named Match in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class Match {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Match").build()}
}
