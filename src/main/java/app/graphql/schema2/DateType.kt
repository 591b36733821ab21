/*
 * Exposes the GraphQL Date scalar, also mapped to java.util.Date, as a shared constant.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.CustomScalarType

abstract class DateType {
    companion object {
        val type = CustomScalarType("Date", "java.util.Date")
    }
}
