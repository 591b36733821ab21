/*
 * One shared descriptor for the SportConfig object type, with no interfaces.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.ObjectType

public class SportConfig {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("SportConfig").build()
  }
}
