/*
 * Exposes one Apollo `ObjectType` descriptor for SubstitutionDetails, built from its name alone.
 */
package com.apollographql.apollo.confront.data.type

import com.apollographql.apollo.api.ObjectType

class SubstitutionDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("SubstitutionDetails").build()
  }
}
