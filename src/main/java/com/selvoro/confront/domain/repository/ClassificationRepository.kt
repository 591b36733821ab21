package com.selvoro.confront.domain.repository

import com.github.kittinunf.result.coroutines.SuspendableResult
import com.selvoro.confront.domain.entity.ConfrontClassification

interface ClassificationRepository {
    /**
     * The classification of the confront, or the error that kept it from loading.
     */
    suspend fun getConfrontClassification(confrontId: String): SuspendableResult<ConfrontClassification, Exception>
}
