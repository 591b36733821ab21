/*
 * Holds one shared Apollo ObjectType descriptor named Event in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class Event {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Event").build()}
}
