/*
 * Holds the name-only descriptor of the GraphQL object type "Penalty" in its companion.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.ObjectType

class Penalty {
    companion object {
        val type: ObjectType = ObjectType.Builder("Penalty").build()
    }
}
