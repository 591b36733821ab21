package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class PlayerStateConstants {
    companion object {
        /**
         * Schema type of a sport event's category.
         */
        val type: ObjectType = ObjectType.Builder("Category").build()
    }
}
