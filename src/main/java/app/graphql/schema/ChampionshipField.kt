/*
 * Holds the schema's Championship object type in a companion value, built once when the class
 * initializes.
 */
package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class ChampionshipField {
    companion object {
        /**
         * Schema type of a championship.
         */
        val type: ObjectType = ObjectType.Builder("Championship").build()
    }
}
