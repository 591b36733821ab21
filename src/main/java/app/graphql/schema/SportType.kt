package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class SportType {
    companion object {
        /**
         * Schema type of a sport event's sport.
         */
        val type: ObjectType = ObjectType.Builder("Sport").build()
    }
}
