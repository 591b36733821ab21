/*
 * Declares the GraphQL ID scalar, mapped to Kotlin's String class.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CustomScalarType

internal class IdScalarType {
    companion object {
        val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    }
}
