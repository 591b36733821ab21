/*
 * Holds compiled metadata for the GraphQL Mutation root type and an "item" argument definition,
 * built twice as separate instances under the same name.
 */
package app.graphql.schema2

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

abstract class MutationType {
    companion object {
        val itemArgument = CompiledArgumentDefinition.Builder("item")
            .build()

        val itemArgumentAlt  = CompiledArgumentDefinition.Builder("item").build()
        val type = ObjectType.Builder("Mutation").build()
    }
}
