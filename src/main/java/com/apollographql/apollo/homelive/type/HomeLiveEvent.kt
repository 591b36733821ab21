/*
 * Declares the HomeLiveEvent type and its `size` argument, which the portraitImage selection sets
 * to "x640".
 */
package com.apollographql.apollo.homelive.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class HomeLiveEvent {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeLiveEvent").build()

    val __portraitImage_size: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("size").build()
  }
}
