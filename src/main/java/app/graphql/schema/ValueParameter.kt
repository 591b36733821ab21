package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class ValueParameter {
    companion object {
        /**
         * Schema type of a match's phase.
         */
        val type: ObjectType = ObjectType.Builder("Phase").build()
    }
}
