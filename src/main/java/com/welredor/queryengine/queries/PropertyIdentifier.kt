/*
 * Wraps a list of values in a distinct, covariant identifier type.
 */
package com.welredor.queryengine.queries

@JvmInline
value class PropertyIdentifier<out T>(val value: List<T>)
