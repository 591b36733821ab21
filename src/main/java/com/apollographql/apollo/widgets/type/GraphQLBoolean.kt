/*
 * Maps the GraphQL scalar "Boolean" to the Kotlin class name kotlin.Boolean for Apollo.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
    companion object {
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
