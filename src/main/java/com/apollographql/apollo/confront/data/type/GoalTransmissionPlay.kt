/*
 * Exposes the GraphQL object type GoalTransmissionPlay and declares that it implements
 * TransmissionPlay by reusing that interface's companion type value.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

public class GoalTransmissionPlay {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "GoalTransmissionPlay")
        .interfaces(listOf(TransmissionPlay.type))
        .build()
  }
}
