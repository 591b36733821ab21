/*
 * Contract that reports whether a user is logged in.
 */
package com.selvoro.domain.repository

interface GloboIdRepository {

    fun isUserLogged(): Boolean
}
