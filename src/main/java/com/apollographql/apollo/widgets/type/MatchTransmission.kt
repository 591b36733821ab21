/*
 * Declares the union "MatchTransmission", whose only listed member is the TRTransmission object
 * type.
 */
package com.apollographql.apollo.widgets.type

import com.apollographql.apollo.api.UnionType

class MatchTransmission {
    companion object {
        val type: UnionType = UnionType("MatchTransmission", TRTransmission.type)
    }
}
