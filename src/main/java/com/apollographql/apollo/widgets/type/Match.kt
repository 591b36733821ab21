/*
 * Holds the name-only descriptor of the GraphQL object type "Match" in its companion.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.ObjectType

class Match {
    companion object {
        val type: ObjectType = ObjectType.Builder("Match").build()
    }
}
