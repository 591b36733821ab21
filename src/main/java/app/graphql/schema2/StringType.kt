/*
 * Exposes the GraphQL String scalar, mapped to kotlin.String, as a shared constant.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.CustomScalarType

abstract class StringType {
    companion object {
        val type = CustomScalarType("String", "kotlin.String")
    }
}
