/*
 * Declares the MatchTransmission GraphQL union over the members held in UnionMembers.
 */
package app.graphql.schema

import com.apollographql.apollo.api.UnionType

internal class MatchTransmissionType {
    companion object {
        val type: UnionType = UnionType("MatchTransmission", UnionMembers.type)
    }
}
