package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class TeamPhaseStandingsField {
    companion object {
        /**
         * Schema type of a team's standing in a phase.
         */
        val type: ObjectType = ObjectType.Builder("TeamPhaseStandings").build()
    }
}
