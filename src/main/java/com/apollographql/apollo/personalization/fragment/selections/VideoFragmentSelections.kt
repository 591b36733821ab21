/*
 * Flat selection for a video fragment, with no arguments or nested objects.
 */
package com.apollographql.apollo.personalization.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.type.GraphQLInt
import com.apollographql.apollo.personalization.type.GraphQLString

public object VideoFragmentSelections {
  /**
   * id is the only non-null field. Compared with TeamCustomNewsVideoFragmentSelections, this list
   * adds kind and previewUrl.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("duration", GraphQLInt.type).build(),
    CompiledField.Builder("kind", GraphQLString.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("previewUrl", GraphQLString.type).build()
  )
}
