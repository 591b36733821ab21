package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class TransmissionAdapter {
    companion object {
        /**
         * Schema type of a scoreboard's penalty shoot-out score.
         */
        val type: ObjectType = ObjectType.Builder("Penalty").build()
    }
}
