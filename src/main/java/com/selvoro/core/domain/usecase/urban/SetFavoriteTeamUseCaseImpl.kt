/*
 * Tags the repository with one Entity as the favorite team, giving entity.id to eight tag groups
 * and entity.slug to TAG_GROUP_TEAM. TAG_GROUP_TEAMS, LINEUP and VIDEOS are not set here, although
 * ClearAllTagsUseCaseImpl clears them.
 */
package com.selvoro.core.domain.usecase.urban

import com.selvoro.core.domain.entity.Entity

class SetFavoriteTeamUseCaseImpl(
    private val repository: UrbanRepository
) : SetFavoriteTeamUseCase {

    override operator fun invoke(entity: Entity) {
        repository.setTag(TAG_GROUP_GOALS, entity.id)
        repository.setTag(TAG_GROUP_START_END, entity.id)
        repository.setTag(TAG_GROUP_EXPULSION, entity.id)
        repository.setTag(TAG_GROUP_VAR, entity.id)
        // When the slug is null, no TEAM call is made and that group is left untouched, while the
        // id-based calls before and after it still run.
        entity.slug?.let {
            repository.setTag(TAG_GROUP_TEAM, it)
        }
        repository.setTag(TAG_GROUP_NEWS, entity.id)
        repository.setTag(TAG_GROUP_PRE_GAME, entity.id)
        repository.setTag(TAG_GROUP_POST_GAME, entity.id)
        repository.setTag(TAG_GROUP_PENALTY, entity.id)
    }
}
