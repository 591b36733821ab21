package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class ScoreboardType {
    companion object {
        /**
         * Schema type of a match's scoreboard.
         */
        val type: ObjectType = ObjectType.Builder("Scoreboard").build()
    }
}
