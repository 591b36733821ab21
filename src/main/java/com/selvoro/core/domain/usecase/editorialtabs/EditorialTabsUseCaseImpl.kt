/*
 * Fulfils the editorial tabs contract by passing the id straight to the repository.
 */
package com.selvoro.core.domain.usecase.editorialtabs

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.editorialtabs.EditorialTabs
import com.selvoro.core.domain.repository.EditorialTabsRepository

class EditorialTabsUseCaseImpl(
    private val editorialTabsRepository: EditorialTabsRepository
) : EditorialTabsUseCase {

    override suspend fun getEditorialTabs(editoriaId: String): SuspendableResult<EditorialTabs, Exception> {
        // The repository's result, tabs or exception, is returned unchanged; nothing is mapped or
        // caught here.
        return editorialTabsRepository.getEditorialTabs(editoriaId)
    }

}
