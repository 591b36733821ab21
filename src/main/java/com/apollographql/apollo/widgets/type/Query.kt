/*
 * Holds the descriptor of the object type "Query" plus one compiled argument definition.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
    companion object {
        /**
         * Only the argument name "teamId" is given to the builder.
         */
        val __teamCard_teamId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("teamId").build()

        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
