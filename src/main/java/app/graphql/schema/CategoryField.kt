package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class CategoryField {
    companion object {
        /**
         * Schema type of a feed's category.
         */
        val type: ObjectType = ObjectType.Builder("Category").build()
    }
}
