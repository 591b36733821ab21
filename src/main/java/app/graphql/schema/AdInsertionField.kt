package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class AdInsertionField {
    companion object {
        /**
         * Schema type of an ad inserted between feed items.
         */
        val type: ObjectType = ObjectType.Builder("AdInsertion").build()
    }
}
