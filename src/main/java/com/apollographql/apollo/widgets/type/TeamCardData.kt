/*
 * Holds the name-only descriptor of the GraphQL object type "TeamCardData" in its companion.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.ObjectType

class TeamCardData {
    companion object {
        val type: ObjectType = ObjectType.Builder("TeamCardData").build()
    }
}
