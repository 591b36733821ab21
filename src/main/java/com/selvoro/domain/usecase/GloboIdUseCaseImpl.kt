/*
 * Answers the login query by returning the injected repository's isUserLogged result unchanged,
 * with no caching or extra checks.
 */
package com.selvoro.domain.usecase

import com.selvoro.domain.repository.GloboIdRepository

class GloboIdUseCaseImpl(
    private val globoIdRepository: GloboIdRepository
) : GloboIdUseCase {

    override fun isUserLogged(): Boolean {
        return globoIdRepository.isUserLogged()
    }
}
