/*
 * Maps the GraphQL scalar "Int" to the Kotlin class name kotlin.Int.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
