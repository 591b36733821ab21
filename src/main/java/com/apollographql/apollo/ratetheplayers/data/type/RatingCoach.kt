/*
 * Holds one shared Apollo ObjectType descriptor named RatingCoach in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class RatingCoach {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RatingCoach").build()}
}
