package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class ChampionshipsEditionField {
    companion object {
        /**
         * Schema type of a team's championship edition.
         */
        val type: ObjectType = ObjectType.Builder("ChampionshipEdition").build()
    }
}
