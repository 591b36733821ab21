package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class AdvertisingItemField {
    companion object {
        /**
         * Schema type of the ad an insertion places.
         */
        val type: ObjectType = ObjectType.Builder("AdvertisingItem").build()
    }
}
