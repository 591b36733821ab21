/*
 * Holds compiled metadata for the GraphQL Query root type with "url" and "kind" argument
 * definitions. "kind" is built twice, and from outside only the second copy can be reached,
 * through getKindArgument.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

abstract class QueryType {
    companion object {
        private val firstKindArgument = CompiledArgumentDefinition.Builder("kind").build()

        val urlArgument = CompiledArgumentDefinition.Builder("url")
            .build()

        private val kindArgumentAlt  = CompiledArgumentDefinition.Builder("kind").build()
        val type = ObjectType.Builder("Query").build()

        fun getKindArgument() = kindArgumentAlt
    }
}
