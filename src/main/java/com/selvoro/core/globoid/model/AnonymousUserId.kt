/*
 * Pairs an anonymous user id with an optional public value.
 */
package com.selvoro.core.globoid.model

data class AnonymousUserId(val value: String, val publicValue: String?)
