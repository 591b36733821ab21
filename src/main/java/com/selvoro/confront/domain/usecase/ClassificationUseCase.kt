/*
 * Use-case contract for loading a confront's classification, giving either the classification or
 * the exception that stopped it.
 */
package com.selvoro.confront.domain.usecase

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.confront.domain.entity.ConfrontClassification

interface ClassificationUseCase {
    /**
     * Mirrors ClassificationRepository.
     */
    suspend fun getConfrontClassification(confrontId: String): SuspendableResult<ConfrontClassification, Exception>
}
