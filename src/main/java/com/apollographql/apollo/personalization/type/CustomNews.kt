/*
 * Declares the CustomNews object type together with argument definitions for four field arguments.
 * Selections pass these definitions when they bind argument values.
 */
package com.apollographql.apollo.personalization.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public class CustomNews {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(
      name = "CustomNews"
    ).build()

    public val __lastNews_limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
      name = "limit"
    ).build()

    public val __lastNews_type: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
      name = "type"
    ).build()

    /**
     * This definition and __lastNews_limit both carry the name "limit" but are separate objects,
     * so callers must choose one by property, not by the name string.
     */
    public val __trendingVideo_limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
      name = "limit"
    ).build()

    public val __trendingVideo_device: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(
      name = "device"
    ).build()
  }
}
