/*
 * Holds the schema descriptor for the GraphQL object type NormalDetails, which declares no
 * interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class NormalDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("NormalDetails").build()
  }
}
