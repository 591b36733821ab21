/*
 * Maps the GraphQL scalar "Float" to kotlin.Double, the 64-bit Kotlin floating type.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
    companion object {
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
    }
}
