/*
 * Declares the GraphQL Boolean scalar, mapped to Kotlin's Boolean class.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CustomScalarType

internal class BooleanScalarType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
