package app.graphql.schema

import com.apollographql.apollo.api.ObjectType

internal class UnionMembers {
    companion object {
        /**
         * The member of the MatchTransmission union: a TR transmission.
         */
        val type: ObjectType = ObjectType.Builder("TRTransmission").build()
    }
}
