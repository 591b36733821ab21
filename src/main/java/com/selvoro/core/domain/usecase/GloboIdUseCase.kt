/*
 * Declares one synchronous check, isUserLogged, that returns a Boolean login status.
 */
package com.selvoro.core.domain.usecase

interface GloboIdUseCase{
    fun isUserLogged(): Boolean
}
