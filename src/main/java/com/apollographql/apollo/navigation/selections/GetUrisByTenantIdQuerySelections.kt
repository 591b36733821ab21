/*
 * Describes, as compiled selections, the fields GetUrisByTenantIdQuery requests. These are
 * product, chosen by its id and platform arguments, with its inAppBrowserUrls list and its
 * regexRouterList of regex and type. The field names match those read by
 * GetUrisByTenantIdQuery_ResponseAdapter.
 */
package com.apollographql.apollo.navigation.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.compat.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.navigation.type.GraphQLString
import com.apollographql.apollo.navigation.type.Product
import com.apollographql.apollo.navigation.type.Query
import com.apollographql.apollo.navigation.type.RegexRoute

public object GetUrisByTenantIdQuerySelections {
  /**
   * Declared before __product, which uses it, because object properties initialize in declaration
   * order.
   */
  private val __regexRouterList =
      listOf<CompiledSelection>(CompiledField.Builder("regex", GraphQLString.type)
      .build(),
      CompiledField.Builder("type", GraphQLString.type)
      .build())

  private val __product =
      listOf<CompiledSelection>(CompiledField.Builder("inAppBrowserUrls",
      CompiledGraphQL._notNull(CompiledGraphQL._list_2(GraphQLString.type)))
      .build(),
      CompiledField.Builder("regexRouterList", CompiledGraphQL._notNull(CompiledGraphQL._list_2(RegexRoute.type)))
      .selections(__regexRouterList)
      .build())

  /**
   * The id argument takes the tenantId variable when the request is made, while platform is always
   * the literal "android".
   */
  public val __root: List<CompiledSelection> =
      listOf<CompiledSelection>(CompiledField.Builder("product", Product.type)
      .arguments(listOf<CompiledArgument>(CompiledArgument.Builder(Query.__product_id)
          .value(CompiledVariable("tenantId"))
          .build(), CompiledArgument.Builder(Query.__product_platform)
          .value("android")
          .build()))
      .selections(__product)
      .build())
}
