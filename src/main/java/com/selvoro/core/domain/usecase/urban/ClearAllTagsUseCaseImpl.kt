/*
 * Clears each of the twelve TAG_GROUP constants through UrbanRepository.clear, one call per group
 * in a fixed order.
 */
package com.selvoro.core.domain.usecase.urban

class ClearAllTagsUseCaseImpl(
    private val repository: UrbanRepository
) : ClearAllTagsUseCase {

    /**
     * A tag group added to UrbanConstants has to be added here as well, or its tags survive this
     * clear.
     */
    override operator fun invoke() {
        repository.clear(TAG_GROUP_TEAM)
        repository.clear(TAG_GROUP_TEAMS)
        repository.clear(TAG_GROUP_GOALS)
        repository.clear(TAG_GROUP_START_END)
        repository.clear(TAG_GROUP_EXPULSION)
        repository.clear(TAG_GROUP_LINEUP)
        repository.clear(TAG_GROUP_VIDEOS)
        repository.clear(TAG_GROUP_NEWS)
        repository.clear(TAG_GROUP_VAR)
        repository.clear(TAG_GROUP_PRE_GAME)
        repository.clear(TAG_GROUP_POST_GAME)
        repository.clear(TAG_GROUP_PENALTY)
    }
}
