package com.welredor.queryengine.queries

/** A predicate held as an untyped value, read back with [Predicates.unbox]. */
@JvmInline
value class PredicateBox(val value: Any)
