package com.selvoro.core.domain.usecase.urban

class IsExpulsionTagGroupSetUseCaseImpl(
    private val repository: UrbanRepository
) : IsExpulsionTagGroupSetUseCase {

    /**
     * Synchronous read, unlike the suspending zalnoza use cases; nothing cached here.
     */
    override operator fun invoke(): Boolean = repository.isExpulsionTagGroupSet()
}
