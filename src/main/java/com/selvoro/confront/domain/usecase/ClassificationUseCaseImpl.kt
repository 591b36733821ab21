/*
 * Implements the classification use case by passing the confront id straight to the repository and
 * returning its result unchanged.
 */
package com.selvoro.confront.domain.usecase

import com.selvoro.confront.domain.repository.ClassificationRepository

class ClassificationUseCaseImpl(private val classificationRepository: ClassificationRepository) :
        ClassificationUseCase {

    override suspend fun getConfrontClassification(confrontId: String) = classificationRepository
            .getConfrontClassification(confrontId)
}
