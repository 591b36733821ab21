/*
 * Holds a name-only descriptor for the GraphQL object type "Championship" in its companion.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.ObjectType

class Championship {
    companion object {
        val type: ObjectType = ObjectType.Builder("Championship").build()
    }
}
