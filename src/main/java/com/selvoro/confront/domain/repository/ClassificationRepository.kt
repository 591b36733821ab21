package com.selvoro.confront.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult

interface ClassificationRepository {
    /**
     * Both result types are star projections, so callers must cast value and error.
     */
    suspend fun getConfrontClassification(confrontId: String): SuspendableResult<*, *>
}
