/*
 * Describes at runtime the shape of a fragment's selection. It holds four fields, each a nullable
 * String with no arguments and no nested selections, listed in the order the CompiledField
 * builders appear.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.confront.data.type.GraphQLString

@Suppress("RemoveRedundantQualifierName", "FunctionName", "PropertyName", "SpellCheckingInspection",
    "UnusedImport")
public object AdsDataSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "adUnit",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "adCmsID",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "adCustomData",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "adAccountID",
      type = GraphQLString.type
    ).build()
  )
}
