/*
 * Supplies team groups from a fixed, hard-coded list rather than from a repository, so every call
 * returns the same data and never null. The shape matches what FetchTeamGroupsUseCaseImpl builds:
 * named groups whose entities are all of type TEAM, with a group named "Outros" last.
 * FixSlugTeamsUseCaseImpl accepts any FetchTeamGroupsUseCase. When it is given this class, its
 * slug lookup can match only the ids listed here.
 */
package com.selvoro.domain.usecase.personalization

import com.selvoro.domain.entity.Entity
import com.selvoro.domain.entity.EntityType
import com.selvoro.domain.entity.personalization.GroupTeams

/**
 * Holds no state and no dependencies, so every instance behaves the same.
 */
class FakeFetchTeamGroupsUseCase : FetchTeamGroupsUseCase {
    /**
     * Suspends only in its signature. Nothing here awaits, so the call returns at once, and the
     * nullable return type never yields null.
     */
    override suspend fun invoke(): List<GroupTeams>? {
        // Six entities in four groups: two in each of the first two groups and one in each of the
        // last two. Ids are strings, and each entity is of type TEAM.
        return listOf(
            GroupTeams(
                name = "Série A",
                entities = listOf(
                    Entity(
                        id = "327",
                        type = EntityType.TEAM,
                        name = "América-MG",
                        badgeSvg = "https://static.dev.example/media/organizations/2019/02/28/America-MG-VERDE-fev2019-01.svg",
                    ),
                    Entity(
                        id = "265",
                        type = EntityType.TEAM,
                        name = "Bahia",
                        badgeSvg = "https://static.dev.example/media/organizations/2018/03/11/bahia.svg",
                    )
                )
            ),
            GroupTeams(
                name = "Série B",
                entities = listOf(
                    Entity(
                        id = "373",
                        type = EntityType.TEAM,
                        name = "Atlético-GO",
                        badgeSvg = "https://static.dev.example/media/organizations/2020/07/02/atletico-go-2020.svg",
                    ),
                    Entity(
                        id = "314",
                        type = EntityType.TEAM,
                        name = "Avaí",
                        badgeSvg = "https://static.dev.example/media/organizations/2018/09/04/avai-futebol-clube.svg",
                    )
                )
            ),
            GroupTeams(
                name = "Europa",
                entities = listOf(
                    Entity(
                        id = "2663",
                        type = EntityType.TEAM,
                        name = "Arsenal",
                        badgeSvg = "https://static.example/media/teams/2018/03/11/arsenal.svg",
                    )
                )
            ),
            GroupTeams(
                name = "Outros",
                entities = listOf(
                    Entity(
                        id = "3919",
                        type = EntityType.TEAM,
                        name = "Manaus",
                        badgeSvg = "https://static.example/media/organizations/2023/04/29/Manaus.svg",
                    )
                )
            )
        )
    }
}
