/*
 * Exposes the GraphQL DateTime scalar, mapped to java.util.Date, as a shared constant.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.CustomScalarType

abstract class DateTimeType {
    companion object {
        val type = CustomScalarType("DateTime", "java.util.Date")
    }
}
