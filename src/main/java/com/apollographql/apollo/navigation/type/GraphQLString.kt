package com.apollographql.apollo.navigation.type

import com.apollographql.apollo.api.CustomScalarType

/**
 * The `String` scalar type represents textual data, represented as UTF-8 character
 * sequences. The String type is most often used by GraphQL to represent free-form
 * human-readable text.
 */
public class GraphQLString {
  public companion object {
    /**
     * Used by the selections for regex, type and the inAppBrowserUrls elements.
     */
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
