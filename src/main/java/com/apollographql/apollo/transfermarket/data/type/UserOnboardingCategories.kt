/*
 * Exposes the UserOnboardingCategories object type descriptor as a single companion constant,
 * built once.
 */
package com.apollographql.apollo.transfermarket.data.type

import com.apollographql.apollo.api.ObjectType

public class UserOnboardingCategories {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("UserOnboardingCategories").build()
  }
}
