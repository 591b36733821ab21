package com.selvoro.confront.domain.usecase

import com.github.kittinunf.result.coroutines.SuspendableResult

interface ClassificationUseCase {
    /**
     * Mirrors ClassificationRepository, and the result types stay unchecked star projections.
     */
    suspend fun getConfrontClassification(confrontId: String): SuspendableResult<*, *>
}
