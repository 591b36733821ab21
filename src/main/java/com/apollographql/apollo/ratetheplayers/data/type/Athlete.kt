/*
 * Holds one shared Apollo ObjectType descriptor named Athlete in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class Athlete {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Athlete").build()}
}
