/*
 * Declares the schema object type Championship as a named ObjectType, referenced by selection
 * lists for typing.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class Championship {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(
      name = "Championship"
    ).build()
  }
}
