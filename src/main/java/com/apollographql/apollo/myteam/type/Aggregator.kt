/*
 * Holds the GraphQL object type descriptor named Aggregator, used as the element type of the
 * mosaic field.
 */
package com.apollographql.apollo.myteam.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 1)
class Aggregator {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Aggregator").build()
  }
}
