/*
 * Shared descriptor of the MutationAttribute object type, which declares no interfaces.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.ObjectType

public class MutationAttribute {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("MutationAttribute").build()
  }
}
