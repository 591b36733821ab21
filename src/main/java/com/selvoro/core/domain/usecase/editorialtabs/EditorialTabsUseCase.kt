package com.selvoro.core.domain.usecase.editorialtabs

import com.github.kittinunf.result.coroutines.SuspendableResult

interface EditorialTabsUseCase {

    /**
     * Failures come back as the Exception side of the result.
     */
    suspend fun getEditorialTabs(editoriaId: String): SuspendableResult<EditorialTabsModel, Exception>
}
