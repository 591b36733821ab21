/*
 * Holds one shared Apollo ObjectType descriptor named AthletePosition in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class AthletePosition {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AthletePosition").build()}
}
