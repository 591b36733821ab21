/*
 * Exposes the GraphQL ID scalar, mapped to kotlin.String, as a shared constant.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.CustomScalarType

abstract class IdType {
    companion object {
        val type = CustomScalarType("ID", "kotlin.String")
    }
}
