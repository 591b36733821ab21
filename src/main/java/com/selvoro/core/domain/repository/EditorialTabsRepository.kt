package com.selvoro.core.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult

interface EditorialTabsRepository {

    /**
     * The success type is star-projected, so callers must cast the value themselves.
     */
    suspend fun getEditorialTabs(tabsKey: String): SuspendableResult<*, Exception>
}
