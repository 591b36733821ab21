/*
 * Declares the GraphQL Int scalar, mapped to Kotlin's Int class.
 */
package app.graphql.schema

import com.apollographql.apollo.api.CustomScalarType

internal class IntScalarType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
