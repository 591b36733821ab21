/*
 * Holds the GraphQL object type descriptor named Query for this package's schema types.
 */
package com.apollographql.apollo.myteam.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.ObjectType

@StabilityInferred(parameters = 1)
class Query {
  companion object {
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
