/*
 * Exposes the GraphQL object type named AthleteContextualPhoto as a companion value, built from
 * its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

public class AthleteContextualPhoto {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "AthleteContextualPhoto").build()
  }
}
