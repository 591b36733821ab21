package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class ActionButton {
    companion object {
        /**
         * Schema type of a transmission's broadcast status.
         */
        val type: ObjectType = ObjectType.Builder("BroadcastStatus").build()
    }
}
