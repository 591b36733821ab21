/*
 * Turns live push-stream messages for one transmission into domain events, choosing the path by
 * data type. Transmission updates and their list of modified fields are parsed with Gson, and
 * statistics payloads are wrapped as raw JSON. Play messages take a longer path: the JSON object
 * is stamped with the mapper's transmission id and its body text is captured. The generic details
 * block is then copied under the play-type-specific keys that TrItem reads, and only then does
 * Gson deserialize it. Afterwards the play type is refined from the card or goal details, and the
 * push method is required and mapped to the domain EventMethod.
 */
package com.selvoro.confront.data.mappers

import com.selvoro.confront.domain.entity.EventMethod
import com.selvoro.confront.domain.entity.PushStreamEvent
import com.selvoro.confront.domain.entity.PushStreamPlay
import com.selvoro.confront.domain.entity.PushStreamStatistics
import com.selvoro.confront.domain.entity.PushStreamTransmission
import com.selvoro.confront.domain.entity.PushStreamTransmissionData
import com.selvoro.confront.domain.entity.TransmissionField
import com.selvoro.confront.model.PlayType
import com.selvoro.confront.model.PlayTypeId
import com.selvoro.confront.model.TrItem
import com.selvoro.confront.utils.ConvertApiRawTrResourceToDraftFormatter
import com.selvoro.core.domain.mappers.BaseMapper
import com.selvoro.pushstream.domain.entity.EventDataType
import com.selvoro.pushstream.domain.entity.PushStreamData
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.security.InvalidParameterException
import com.selvoro.pushstream.domain.entity.EventMethod as PushStreamEventMethod

/**
 * Each instance is bound to one transmission id, which is written into every play payload it maps;
 * transmission and statistics payloads do not use it.
 */
class ConfrontPushStreamMapper(
    private val transmissionId: String
) : BaseMapper<PushStreamData, PushStreamEvent?>() {

    /**
     * Null input gives null, and so does any data type other than transmission, play or
     * statistics, so callers must treat a null result as a message that is ignored.
     */
    override fun transform(entity: PushStreamData?): PushStreamEvent? {
        entity ?: return null
        return when (entity.dataType) {
            EventDataType.TRANSMISSION -> transformPushStreamTransmission(entity)
            EventDataType.PLAY -> transformPushStreamPlay(entity, transmissionId)
            EventDataType.STATISTICS -> transformPushStreamStatistics(entity)
            else -> null
        }
    }

    /**
     * The current data and the modifiedFields array are parsed by separate Gson instances, and the
     * parsed field array is turned into a Kotlin List for the result.
     */
    private fun transformPushStreamTransmission(pushStreamData: PushStreamData): PushStreamTransmission {
        val transmissionData = Gson()
            .fromJson(pushStreamData.data, PushStreamTransmissionData::class.java)
        val transmissionFields = Gson()
            .fromJson(pushStreamData.modifiedFields, Array<TransmissionField>::class.java).toList()

        return PushStreamTransmission(transmissionData, transmissionFields)
    }

    /**
     * A missing data object becomes an empty JsonObject, so the statistics event always carries a
     * non-null object.
     */
    private fun transformPushStreamStatistics(pushStreamData: PushStreamData) =
        PushStreamStatistics(pushStreamData.data ?: JsonObject())

    /**
     * The incoming data object is changed in place: the added transmissionId and the copied detail
     * keys stay on pushStreamData.data after this returns.
     */
    private fun transformPushStreamPlay(pushStreamData: PushStreamData, transmissionId: String): PushStreamPlay {
        val dataNode = pushStreamData.data

        dataNode.addProperty(FIELD_TRANSMISSION_ID, transmissionId)
        // The body is captured as JSON text before any rewriting and before Gson runs. It then
        // goes through ConvertApiRawTrResourceToDraftFormatter.transformBody, whose result
        // replaces whatever Gson put into body.
        val body = if (dataNode.has(FIELD_BODY)) dataNode.get(FIELD_BODY) else null
        val trBody = body?.toString()

        // Must run before deserialization, because TrItem is read from the renamed keys this step
        // adds to the node, such as cardPlayDetails and teamDetails.
        transformPlayDetailsJson(dataNode)

        val trItem = Gson().fromJson(dataNode, TrItem::class.java).apply {
            this.body = ConvertApiRawTrResourceToDraftFormatter.transformBody(trBody)
        }

        // CARD is split by the cardType that transformCardPlayDetailsJson copied from
        // details.kind. Any card whose type name is not YELLOW, including one with no card
        // details, becomes RED_CARD. The label is kept: a CARD play with kind YELLOW becomes
        // YELLOW_CARD with the same label.
        if (trItem.playType.id == PlayTypeId.CARD) {
            if (trItem.cardPlayDetails?.cardType?.name == "YELLOW") {
                trItem.playType = PlayType(PlayTypeId.YELLOW_CARD, trItem.playType.label)
            } else {
                trItem.playType = PlayType(PlayTypeId.RED_CARD, trItem.playType.label)
            }
        }

        // Only a goal whose goalType name is OWN_GOAL is retyped; every other goal keeps the GOAL
        // id.
        if (trItem.playType.id == PlayTypeId.GOAL) {
            if (trItem.goalPlayDetails?.goalType?.name == "OWN_GOAL") {
                trItem.playType = PlayType(PlayTypeId.OWN_GOAL, trItem.playType.label)
            }
        }

        // A play message without a method fails with InvalidParameterException instead of
        // producing an event.
        val method =
            pushStreamData.method?.let { transformEventMethod(it) }
                ?: throw InvalidParameterException(
                    "EventMethod cannot be null for PushStream Play type"
                )

        return PushStreamPlay(trItem, method)
    }

    private fun transformEventMethod(method: PushStreamEventMethod): EventMethod? {
        return when (method) {
            PushStreamEventMethod.CREATE -> EventMethod.CREATE
            PushStreamEventMethod.UPDATE -> EventMethod.UPDATE
            PushStreamEventMethod.DELETE -> EventMethod.DELETE
        }
    }

    /**
     * Reads playType.id and dispatches on it. A missing playType or id, or an id outside the six
     * known values, leaves the node unchanged, so the play-specific detail fields stay absent.
     */
    private fun transformPlayDetailsJson(trItemNode: JsonObject) {
        trItemNode.get(FIELD_PLAY_TYPE)?.asJsonObject?.get(FIELD_ID)?.asString?.let { playType ->
            when (playType) {
                PLAY_TYPE_NORMAL -> transformNormalPlayDetailsJson(trItemNode)
                PLAY_TYPE_IMPORTANT -> transformImportantPlayDetailsJson(trItemNode)
                PLAY_TYPE_SUBSTITUTION -> transformSubstitutionPlayDetailsJson(trItemNode)
                PLAY_TYPE_CARD -> transformCardPlayDetailsJson(trItemNode)
                PLAY_TYPE_GOAL -> transformGoalPlayDetailsJson(trItemNode)
                PLAY_TYPE_PENALTY -> transformPenaltyPlayDetailsJson(trItemNode)
            }
        }
    }

    /**
     * Normal and important plays differ only in the key the details object is stored under. With
     * no details object, nothing is added.
     */
    private fun transformNormalPlayDetailsJson(trItemNode: JsonObject) {
        if (trItemNode.has(FIELD_DETAILS)) {
            val detailsNode = trItemNode.get(FIELD_DETAILS).asJsonObject

            transformTeamDetailsJson(trItemNode, detailsNode)
            transformAthleteDetailsJson(trItemNode, detailsNode)

            trItemNode.add(FIELD_NORMAL_DETAILS, detailsNode)
        }
    }

    private fun transformImportantPlayDetailsJson(trItemNode: JsonObject) {
        if (trItemNode.has(FIELD_DETAILS)) {
            val detailsNode = trItemNode.get(FIELD_DETAILS).asJsonObject

            transformTeamDetailsJson(trItemNode, detailsNode)
            transformAthleteDetailsJson(trItemNode, detailsNode)

            trItemNode.add(FIELD_IMPORTANT_DETAILS, detailsNode)
        }
    }

    /**
     * Substitution details get the team copy but no athlete copy. Instead, the incoming player
     * becomes the root athleteDetails and the outgoing player becomes athleteReserveDetails, and
     * each is also kept inside details under its own substitution key.
     */
    private fun transformSubstitutionPlayDetailsJson(trItemNode: JsonObject) {
        if (trItemNode.has(FIELD_DETAILS)) {
            val detailsNode = trItemNode.get(FIELD_DETAILS).asJsonObject

            transformTeamDetailsJson(trItemNode, detailsNode)

            if (detailsNode.has(FIELD_SUBSTITUTION_COMING_IN)) {
                val comingInNode = detailsNode.get(FIELD_SUBSTITUTION_COMING_IN).asJsonObject
                detailsNode.add(FIELD_SUBSTITUTION_COMING_IN_DETAILS, comingInNode)
                trItemNode.add(FIELD_ATHLETE_DETAILS, comingInNode)
            }

            if (detailsNode.has(FIELD_SUBSTITUTION_LEAVING)) {
                val leavingNode = detailsNode.get(FIELD_SUBSTITUTION_LEAVING).asJsonObject
                detailsNode.add(FIELD_SUBSTITUTION_LEAVING_DETAILS, leavingNode)
                trItemNode.add(FIELD_SUBSTITUTION_BENCH, leavingNode)
            }

            trItemNode.add(FIELD_SUBSTITUTION_DETAILS, detailsNode)
        }
    }

    /**
     * Example: details {kind: YELLOW, team, athlete} gains cardType YELLOW, teamDetails and
     * athleteDetails, and the root gains teamDetails and athleteDetails. The whole details object
     * is then added to the root as cardPlayDetails.
     */
    private fun transformCardPlayDetailsJson(trItemNode: JsonObject) {
        if (trItemNode.has(FIELD_DETAILS)) {
            val detailsNode = trItemNode.get(FIELD_DETAILS).asJsonObject

            transformTeamDetailsJson(trItemNode, detailsNode)
            transformAthleteDetailsJson(trItemNode, detailsNode)

            if (detailsNode.has(FIELD_KIND)) {
                detailsNode.addProperty(FIELD_CARD_TYPE, detailsNode.get(FIELD_KIND).asString)
            }

            trItemNode.add(FIELD_CARD_DETAILS, detailsNode)
        }
    }

    private fun transformGoalPlayDetailsJson(trItemNode: JsonObject) {
        if (trItemNode.has(FIELD_DETAILS)) {
            val detailsNode = trItemNode.get(FIELD_DETAILS).asJsonObject

            transformTeamDetailsJson(trItemNode, detailsNode)
            transformAthleteDetailsJson(trItemNode, detailsNode)

            // kind is copied as goalType so that the goal check in transformPushStreamPlay can
            // detect OWN_GOAL.
            if (detailsNode.has(FIELD_KIND)) {
                detailsNode.addProperty(FIELD_GOAL_TYPE, detailsNode.get(FIELD_KIND).asString)
            }

            trItemNode.add(FIELD_GOAL_DETAILS, detailsNode)
        }
    }

    /**
     * Penalty details have no kind mapping; only team and athlete are copied before the object is
     * stored under penaltyPlayDetails.
     */
    private fun transformPenaltyPlayDetailsJson(trItemNode: JsonObject) {
        if (trItemNode.has(FIELD_DETAILS)) {
            val detailsNode = trItemNode.get(FIELD_DETAILS).asJsonObject

            transformTeamDetailsJson(trItemNode, detailsNode)
            transformAthleteDetailsJson(trItemNode, detailsNode)

            trItemNode.add(FIELD_PENALTY_DETAILS, detailsNode)
        }
    }

    /**
     * The team object is placed both inside details and at the root under the same teamDetails
     * key, so the play and its detail object can each reach it. Without a team key, neither is
     * set.
     */
    private fun transformTeamDetailsJson(trItemNode: JsonObject, detailsNode: JsonObject) {
        if (detailsNode.has(FIELD_TEAM)) {
            val teamObject = detailsNode.get(FIELD_TEAM).asJsonObject
            detailsNode.add(FIELD_TEAM_DETAILS, teamObject)
            trItemNode.add(FIELD_TEAM_DETAILS, teamObject)
        }
    }

    /**
     * Follows the same pattern as the team copy, for the athlete key; a substitution play sets the
     * root athleteDetails from the incoming player instead.
     */
    private fun transformAthleteDetailsJson(trItemNode: JsonObject, detailsNode: JsonObject) {
        if (detailsNode.has(FIELD_ATHLETE)) {
            val athleteObject = detailsNode.get(FIELD_ATHLETE).asJsonObject
            detailsNode.add(FIELD_ATHLETE_DETAILS, athleteObject)
            trItemNode.add(FIELD_ATHLETE_DETAILS, athleteObject)
        }
    }

    /**
     * FIELD_* names are JSON keys that are read from or written into the play payload, and
     * PLAY_TYPE_* are the playType.id values that select a detail rewrite.
     */
    companion object {
        private const val FIELD_ID = "id"
        private const val FIELD_TRANSMISSION_ID = "transmissionId"
        private const val FIELD_PLAY_TYPE = "playType"
        private const val FIELD_DETAILS = "details"
        private const val FIELD_TEAM = "team"
        private const val FIELD_TEAM_DETAILS = "teamDetails"
        private const val FIELD_ATHLETE = "athlete"
        private const val FIELD_ATHLETE_DETAILS = "athleteDetails"
        private const val FIELD_SUBSTITUTION_COMING_IN = "comingIn"
        private const val FIELD_SUBSTITUTION_LEAVING = "leaving"
        private const val FIELD_SUBSTITUTION_COMING_IN_DETAILS = "comingInSubstitutionDetails"
        private const val FIELD_SUBSTITUTION_LEAVING_DETAILS = "leavingSubstitutionDetails"
        private const val FIELD_SUBSTITUTION_BENCH = "athleteReserveDetails"
        private const val FIELD_SUBSTITUTION_DETAILS = "substitutionPlayDetails"
        private const val FIELD_CARD_DETAILS = "cardPlayDetails"
        private const val FIELD_CARD_TYPE = "cardType"
        private const val FIELD_KIND = "kind"
        private const val FIELD_GOAL_DETAILS = "goalPlayDetails"
        private const val FIELD_GOAL_TYPE = "goalType"
        private const val FIELD_PENALTY_DETAILS = "penaltyPlayDetails"
        private const val FIELD_NORMAL_DETAILS = "normalPlayDetails"
        private const val FIELD_IMPORTANT_DETAILS = "importantPlayDetails"

        private const val FIELD_BODY = "body"
        private const val PLAY_TYPE_NORMAL = "NORMAL"
        private const val PLAY_TYPE_IMPORTANT = "IMPORTANT"
        private const val PLAY_TYPE_SUBSTITUTION = "SUBSTITUTION"
        private const val PLAY_TYPE_CARD = "CARD"
        private const val PLAY_TYPE_GOAL = "GOAL"
        private const val PLAY_TYPE_PENALTY = "PENALTY"
    }
}
