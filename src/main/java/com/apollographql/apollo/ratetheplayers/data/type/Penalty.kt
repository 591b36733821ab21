/*
 * Holds one shared Apollo ObjectType descriptor named Penalty in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class Penalty {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Penalty").build()}
}
