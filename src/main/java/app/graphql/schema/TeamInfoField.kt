package app.graphql.schema

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

internal class TeamInfoField {
    companion object {
        /**
         * Schema type of a team.
         */
        val type: ObjectType = ObjectType.Builder("Team").build()

        /**
         * The "format" argument of a team's badge, e.g. "svg".
         */
        val format: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("format").build()
    }
}
