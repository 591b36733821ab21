/*
 * Sealed set of event-property values under the key "eventProperty". Most subclasses build their
 * tag from constructor arguments, either passing ids, slugs or URLs through unchanged or mapping
 * enums and flags to fixed strings.
 */
package com.selvoro.core.googletagmanager.tag

import com.selvoro.core.domain.entity.ConfrontTouchpointArea
import com.selvoro.core.domain.entity.EntityType

sealed class EventPropertyTag(override var tag: String) : GoogleTag {
    override val key: String
        get() = "eventProperty"

    class AddTeams(idList: String) : EventPropertyTag(idList)
    class AddChampionships(slugList: String) : EventPropertyTag(slugList)
    class AddSports(slugList: String) : EventPropertyTag(slugList)
    /**
     * The when covers every EntityType constant, so a new constant needs a branch here. UNKNOWN
     * yields an empty tag.
     */
    class AddPreferenceModal(entityType: EntityType) :
        EventPropertyTag(
            when (entityType) {
                EntityType.CHAMPIONSHIP -> "campeonatos"
                EntityType.TEAM -> "times"
                EntityType.SPORT -> "esportes"
                EntityType.UNKNOWN -> ""
            }
        )

    class HomeTeamContentUrl(url: String) : EventPropertyTag(url)

    /**
     * A null teamId is interpolated as "null", so (null, 1) gives "null | 1".
     */
    class TooltipNotificationsProperty(teamId: String?, notificationsEnabled: Int) :
        EventPropertyTag("$teamId | $notificationsEnabled")

    class TeamsGridLocation(location: String) : EventPropertyTag(location)
    class GoalCardSharedContent(socialTagName: String = "generico") :
        EventPropertyTag("share $socialTagName")

    class GoalCardOptionShare(withScoreboard: Boolean) :
        EventPropertyTag(if (withScoreboard) "com placar" else "sem placar")

    class Empty : EventPropertyTag("")
    class ConfrontArea(area: ConfrontTouchpointArea) : EventPropertyTag(area.value)

}
