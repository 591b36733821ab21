/*
 * Holds one shared Apollo ObjectType descriptor named EditorialRating in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class EditorialRating {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "EditorialRating").build()}
}
