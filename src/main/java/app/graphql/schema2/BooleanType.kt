/*
 * Exposes the GraphQL Boolean scalar, mapped to kotlin.Boolean, as a shared constant.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.CustomScalarType

abstract class BooleanType {
    companion object {
        val type = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
