/*
 * Holds a name-only descriptor for the GraphQL object type "ChampionshipEdition", reachable
 * without an instance.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.ObjectType

class ChampionshipEdition {
    companion object {
        val type: ObjectType = ObjectType.Builder("ChampionshipEdition").build()
    }
}
