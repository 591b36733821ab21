/*
 * Clears every tag group defined in this package's constants, one repository.clear call per group.
 * It clears the single-team group, the multi-team group and the six event and content groups. The
 * call order carries no dependency.
 */
package com.selvoro.domain.usecase.urban

class ClearAllTagsUseCaseImpl(private val repository: UrbanRepository) : ClearAllTagsUseCase {

    override operator fun invoke() {
        repository.clear(TAG_GROUP_TEAM)
        repository.clear(TAG_GROUP_TEAMS)
        repository.clear(TAG_GROUP_GOALS)
        repository.clear(TAG_GROUP_START_END)
        repository.clear(TAG_GROUP_EXPULSION)
        repository.clear(TAG_GROUP_LINEUP)
        repository.clear(TAG_GROUP_VIDEOS)
        repository.clear(TAG_GROUP_NEWS)
    }
}
