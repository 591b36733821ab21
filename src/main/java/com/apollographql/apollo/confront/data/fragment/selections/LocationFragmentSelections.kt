/*
 * Lists the two nullable String fields, name and popularName, that the location fragment reads;
 * with no nested objects or arguments, __root is the whole selection.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.confront.data.type.GraphQLString

public object LocationFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "popularName",
          type = GraphQLString.type
      ).build()
  )
}
