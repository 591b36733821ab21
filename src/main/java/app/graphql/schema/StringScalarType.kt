/*
 * Declares the GraphQL String scalar, mapped to Kotlin's String class.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CustomScalarType

internal class StringScalarType {
    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
