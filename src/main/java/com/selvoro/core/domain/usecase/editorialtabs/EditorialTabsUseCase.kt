/*
 * Suspending contract for fetching editorial tabs by id as a success-or-exception result.
 */
package com.selvoro.core.domain.usecase.editorialtabs

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.editorialtabs.EditorialTabs

interface EditorialTabsUseCase {

    suspend fun getEditorialTabs(editoriaId: String): SuspendableResult<EditorialTabs, Exception>
}
