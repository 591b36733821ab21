/*
 * Supplies team groups from a fixed list in place of the repository, so callers get the same data
 * without any I/O. Four groups hold six entities in total, and every entity has type TEAM, a
 * string id, a name and a feedUrl; no slug is set anywhere. Unlike the interface allows, it never
 * returns null, so null-handling paths in callers such as FixSlugTeamsUseCaseImpl are not reached
 * with it. Ids matter because FixSlugTeamsUseCaseImpl matches teams by id: an entity with id "327"
 * would find the first group's first team. Nothing here suspends, although invoke is declared
 * suspend.
 */
package com.selvoro.core.domain.usecase.personalization

import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.entity.personalization.GroupTeams

class FakeFetchTeamGroupsUseCase : FetchTeamGroupsUseCase {
    override suspend fun invoke(): List<GroupTeams> = listOf(
        GroupTeams(
            name = "Série A",
            entities = listOf(
                Entity(
                    id = "327",
                    type = EntityType.TEAM,
                    name = "América-MG",
                    feedUrl = "https://cdn-dev.example/media/organizations/2019/02/28/America-MG-VERDE-fev2019-01.svg"
                ),
                Entity(
                    id = "265",
                    type = EntityType.TEAM,
                    name = "Bahia",
                    feedUrl = "https://cdn-dev.example/media/organizations/2018/03/11/bahia.svg"
                ),
            )
        ),
        GroupTeams(
            name = "Série B",
            entities = listOf(
                Entity(
                    id = "373",
                    type = EntityType.TEAM,
                    name = "Atlético-GO",
                    feedUrl = "https://cdn-dev.example/media/organizations/2020/07/02/atletico-go-2020.svg",
                ),
                Entity(
                    id = "314",
                    type = EntityType.TEAM,
                    name = "Avaí",
                    feedUrl = "https://cdn-dev.example/media/organizations/2018/09/04/avai-futebol-clube.svg"
                ),
            )
        ),
        GroupTeams(
            name = "Europa",
            entities = listOf(
                Entity(
                    id = "2663",
                    type = EntityType.TEAM,
                    name = "Arsenal",
                    feedUrl = "https://cdn.example/media/teams/2018/03/11/arsenal.svg",
                ),
            )
        ),
        GroupTeams(
            name = "Outros",
            entities = listOf(
                Entity(
                    id = "3919",
                    type = EntityType.TEAM,
                    name = "Manaus",
                    feedUrl = "https://cdn.example/media/organizations/2023/04/29/Manaus.svg",
                ),
            )
        ),
    )
}
