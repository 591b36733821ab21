/*
 * Holds the name-only descriptor of the GraphQL object type "Phase" in its companion.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.ObjectType

class Phase {
    companion object {
        val type: ObjectType = ObjectType.Builder("Phase").build()
    }
}
