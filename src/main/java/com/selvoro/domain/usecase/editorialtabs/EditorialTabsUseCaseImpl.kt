/*
 * Fulfils the editorial tabs contract by passing the URL straight to the repository and returning
 * its SuspendableResult unchanged, so success, failure and any exception all come from the
 * repository.
 */
package com.selvoro.domain.usecase.editorialtabs

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.domain.repository.EditorialTabsRepository

class EditorialTabsUseCaseImpl(
    private val editorialTabsRepository: EditorialTabsRepository
) : EditorialTabsUseCase {
    override suspend fun getEditorialTabs(url: String): SuspendableResult<EditorialTabs, Exception> =
        editorialTabsRepository.getEditorialTabs(url)
}
