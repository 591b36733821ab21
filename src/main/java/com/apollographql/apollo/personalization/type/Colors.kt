/*
 * Declares the schema object type Colors as a named ObjectType with no interfaces or argument
 * definitions.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class Colors {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(
      name = "Colors"
    ).build()
  }
}
