/*
 * Names the GraphQL object type "Colors" through one built descriptor kept in the companion.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.ObjectType

class Colors {
    companion object {
        val type: ObjectType = ObjectType.Builder("Colors").build()
    }
}
