/*
 * Implements the menu use case by returning the repository's flow unchanged, so collectors see
 * exactly the repository's emissions.
 */
package com.selvoro.menu.domain.usecase

import com.selvoro.menu.domain.model.MenuItem
import com.selvoro.menu.domain.repository.MenuRepository
import kotlinx.coroutines.flow.Flow

class GetMenuUseCaseImpl(private val repository: MenuRepository) : GetMenuUseCase {
    override suspend fun invoke(): Flow<java.util.ArrayList<MenuItem>> {
        return repository()
    }
}
