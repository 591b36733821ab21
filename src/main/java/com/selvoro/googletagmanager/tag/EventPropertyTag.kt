/*
 * Builds the text sent under the "eventProperty" key, using the same sealed, private-constructor
 * shape as the event labels: each subclass fixes tag once from its arguments, and keyTagPair
 * normalizes it on output.
 */
package com.selvoro.googletagmanager.tag

import com.selvoro.domain.entity.ConfrontTouchpointArea
import com.selvoro.core.domain.entity.EntityType

sealed class EventPropertyTag private constructor(override var tag: String) : GoogleTag {
    override val key: String
        get() = "eventProperty"

    class ConfrontArea(area: ConfrontTouchpointArea) : EventPropertyTag(area.value)

    /**
     * Gives "share generico" when no social name is passed.
     */
    class GoalCardSharedContent(socialTagName: String = "generico") : EventPropertyTag(
        "share $socialTagName"
    )

    class GoalCardOptionShare(withScoreboard: Boolean) : EventPropertyTag(
        if (withScoreboard) "com placar" else "sem placar"
    )

    class HomeTeamContentUrl(url: String) : EventPropertyTag(url)

    class TeamsGridLocation(location: String) : EventPropertyTag(location)

    /**
     * Maps TEAM to "times", not the team wording the label tags use; the exhaustive when needs a
     * branch for each new EntityType.
     */
    class AddPreferenceModal(entityType: EntityType): EventPropertyTag(
        when (entityType) {
            EntityType.TEAM -> "times"
            EntityType.CHAMPIONSHIP -> "campeonatos"
            EntityType.SPORT -> "esportes"
            EntityType.UNKNOWN -> ""
        }
    )

    class AddTeams(idList: String): EventPropertyTag(idList)

    class AddChampionships(slugList: String): EventPropertyTag(slugList)

    class AddSports(slugList: String): EventPropertyTag(slugList)

    class Empty : EventPropertyTag("")

    class GeNowEventProperty(eventPosition: String) : EventPropertyTag("posicao: $eventPosition")

    /**
     * Holds creation time in epoch milliseconds, fixed by the constructor, not send time.
     */
    class QualtricsEventProperty :
        EventPropertyTag(System.currentTimeMillis().toString())
}
