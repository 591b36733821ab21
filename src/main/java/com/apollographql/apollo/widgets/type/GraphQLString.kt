/*
 * Maps the GraphQL scalar "String" to the Kotlin class name kotlin.String for Apollo.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
