/*
 * Holds the name-only descriptor of the GraphQL object type "TRTransmission" in its companion.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.ObjectType

class TRTransmission {
    companion object {
        val type: ObjectType = ObjectType.Builder("TRTransmission").build()
    }
}
