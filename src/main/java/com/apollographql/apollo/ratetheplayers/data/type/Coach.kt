/*
 * Holds one shared Apollo ObjectType descriptor named Coach in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class Coach {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Coach").build()}
}
