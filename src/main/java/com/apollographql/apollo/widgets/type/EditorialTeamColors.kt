/*
 * Provides the name-only descriptor of the GraphQL object type "EditorialTeamColors" as a
 * companion value.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.ObjectType

class EditorialTeamColors {
    companion object {
        val type: ObjectType = ObjectType.Builder("EditorialTeamColors").build()
    }
}
