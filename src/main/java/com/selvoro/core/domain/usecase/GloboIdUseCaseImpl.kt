/*
 * Answers isUserLogged by returning the GloboIdRepository result unchanged, with no caching or
 * extra checks.
 */
package com.selvoro.core.domain.usecase

import com.selvoro.core.domain.repository.GloboIdRepository

class GloboIdUseCaseImpl(private val globoIdRepository: GloboIdRepository) : GloboIdUseCase {

    override fun isUserLogged(): Boolean =
        globoIdRepository.isUserLogged()
}
