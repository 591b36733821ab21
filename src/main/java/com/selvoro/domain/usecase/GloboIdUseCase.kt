/*
 * Declares one query that reports whether a user is currently logged in.
 */
package com.selvoro.domain.usecase

interface GloboIdUseCase {
    fun isUserLogged(): Boolean
}
