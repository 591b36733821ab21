/*
 * Holds the name-only descriptor of the GraphQL object type "Scoreboard" in its companion.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.ObjectType

class Scoreboard {
    companion object {
        val type: ObjectType = ObjectType.Builder("Scoreboard").build()
    }
}
