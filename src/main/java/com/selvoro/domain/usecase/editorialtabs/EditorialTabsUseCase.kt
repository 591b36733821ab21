/*
 * Contract for loading editorial tabs from a URL, returning the tabs or an Exception as a
 * SuspendableResult.
 */
package com.selvoro.domain.usecase.editorialtabs

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.editorialtabs.EditorialTabs

interface EditorialTabsUseCase {
    suspend fun getEditorialTabs(url: String): SuspendableResult<EditorialTabs, Exception>
}
