/*
 * Wraps a single UserCustomOnboarding, which has no default and must be supplied.
 */
package com.selvoro.hometeams.data.model

data class Data(
    val userCustomOnboarding: UserCustomOnboarding
)
