/*
 * Holds one shared Apollo ObjectType descriptor named RatingAthlete in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class RatingAthlete {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RatingAthlete").build()}
}
