/*
 * Declares a synchronous check of whether a user is logged in.
 */
package com.selvoro.core.domain.repository

interface GloboIdRepository {
    fun isUserLogged(): Boolean
}
