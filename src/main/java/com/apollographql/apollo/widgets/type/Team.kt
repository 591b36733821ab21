/*
 * Holds the descriptor of the object type "Team" plus one compiled argument definition.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Team {
    companion object {
        /**
         * Only the argument name "format" is given to the builder.
         */
        val __badge_format: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("format").build()

        val type: ObjectType = ObjectType.Builder("Team").build()
    }
}
