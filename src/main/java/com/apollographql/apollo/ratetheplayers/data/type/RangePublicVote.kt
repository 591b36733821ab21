/*
 * Holds one shared Apollo ObjectType descriptor named RangePublicVote in its companion.
 */
package com.apollographql.apollo.ratetheplayers.data.type

import com.apollographql.apollo.api.ObjectType

class RangePublicVote {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RangePublicVote").build()}
}
