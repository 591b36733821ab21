/*
 * Carries one poll vote's option, origin and login state, nullable idToken and globoId, and single
 * and multiple authorization flags.
 */
package com.selvoro.core.domain.entity.poll

data class VotePollData(
    val isUserLogged: Boolean,
    val origin: String,
    val optionId: String,
    val idToken: String?,
    val globoId: String?,
    val singleAuthorized: Boolean,
    val multipleAuthorized: Boolean,
)
