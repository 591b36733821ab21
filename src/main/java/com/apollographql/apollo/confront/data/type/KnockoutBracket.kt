/*
 * Holds the schema descriptor for the GraphQL object type KnockoutBracket, which declares no
 * interfaces.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class KnockoutBracket {
  companion object {
    val type: ObjectType = ObjectType.Builder("KnockoutBracket").build()
  }
}
