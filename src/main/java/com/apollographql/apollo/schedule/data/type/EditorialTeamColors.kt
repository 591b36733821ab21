/*
 * Holds the "EditorialTeamColors" GraphQL object type descriptor, built from its name alone.
 */
package com.apollographql.apollo.schedule.data.type

import com.apollographql.apollo.api.ObjectType

public class EditorialTeamColors {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "EditorialTeamColors").build()
  }
}
