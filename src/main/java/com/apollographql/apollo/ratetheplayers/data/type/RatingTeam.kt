/*
 * Holds one shared Apollo ObjectType descriptor named RatingTeam in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class RatingTeam {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RatingTeam").build()}
}
