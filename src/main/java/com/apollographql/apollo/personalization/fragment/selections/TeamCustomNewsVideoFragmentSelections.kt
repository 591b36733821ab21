/*
 * Flat selection for a team news video: a non-null id and a nullable url and duration, with no
 * nested objects or arguments.
 */
package com.apollographql.apollo.personalization.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.type.GraphQLInt
import com.apollographql.apollo.personalization.type.GraphQLString

public object TeamCustomNewsVideoFragmentSelections {
  /**
   * Only id is required, so a response missing url or duration still satisfies this list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("duration", GraphQLInt.type).build()
  )
}
