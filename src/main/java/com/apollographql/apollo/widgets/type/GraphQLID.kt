/*
 * Maps the GraphQL scalar "ID" to kotlin.String, the same class as "String".
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
    companion object {
        val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}
