/*
 * Names the GraphQL object type Product, which is the type of the product field.
 */
package com.apollographql.apollo.navigation.type

import com.apollographql.apollo.api.ObjectType

public class Product {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Product")
      .build()
  }
}
