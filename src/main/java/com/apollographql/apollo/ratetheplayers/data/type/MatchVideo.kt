/*
 * Holds one shared Apollo ObjectType descriptor named MatchVideo in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class MatchVideo {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "MatchVideo").build()}
}
