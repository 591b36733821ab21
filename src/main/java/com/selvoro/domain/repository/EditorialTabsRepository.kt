/*
 * Fetches editorial tabs from a given URL as a suspendable result holding either the tabs or an
 * Exception.
 */
package com.selvoro.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.domain.entity.editorialtabs.EditorialTabs

interface EditorialTabsRepository {

    suspend fun getEditorialTabs(url: String): SuspendableResult<EditorialTabs, Exception>
}
