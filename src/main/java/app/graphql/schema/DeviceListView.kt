package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class DeviceListView {
    companion object {
        /**
         * Schema type of a championship edition's championship.
         */
        val type: ObjectType = ObjectType.Builder("Championship").build()
    }
}
