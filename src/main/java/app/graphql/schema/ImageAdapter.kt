package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class ImageAdapter {
    companion object {
        /**
         * Schema type of a team's colors.
         */
        val type: ObjectType = ObjectType.Builder("Colors").build()
    }
}
