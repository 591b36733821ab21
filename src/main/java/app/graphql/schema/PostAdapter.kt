package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class PostAdapter {
    companion object {
        /**
         * Schema type of a match phase's championship edition.
         */
        val type: ObjectType = ObjectType.Builder("ChampionshipEdition").build()
    }
}
