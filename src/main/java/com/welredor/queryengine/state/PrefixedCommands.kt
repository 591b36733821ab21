package com.welredor.queryengine.state

/** A state's source with the primitive operations that combine it (null: none). */
data class PrefixedCommands(val prefix: List<PrimitiveOperation>?, val source: AlgebraSource)
