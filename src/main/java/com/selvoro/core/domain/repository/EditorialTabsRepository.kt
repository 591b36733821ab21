/*
 * Declares a suspending fetch of editorial tabs by key, with failure carried in the result.
 */
package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.core.domain.entity.editorialtabs.EditorialTabs

interface EditorialTabsRepository {

    suspend fun getEditorialTabs(tabsKey: String): SuspendableResult<EditorialTabs, Exception>
}
