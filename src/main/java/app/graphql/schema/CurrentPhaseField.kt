package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class CurrentPhaseField {
    companion object {
        /**
         * Schema type of a championship edition's current phase.
         */
        val type: ObjectType = ObjectType.Builder("Phase").build()
    }
}
