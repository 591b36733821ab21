package app.graphql.schema

import app.graphql.schema2.QueryType
import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * The root query's argument definitions: the team is selected by "id", the editorial feed by
 * "url".
 */
object ArgumentNames {
    val id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()
    val url: CompiledArgumentDefinition = QueryType.urlArgument

    object Query {
        fun type(): ObjectType = QueryType.type
    }
}
