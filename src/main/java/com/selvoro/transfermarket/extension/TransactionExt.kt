/*
 * Turns transactions and raw status strings into transfer UI types. toTouchPointState sends GOING
 * and RESIGNED transactions to a Resigned event. It sends every other status to a Negotiation
 * event, which needs both teams. toNegotiationStatus is a separate mapping of bare strings, and it
 * does not agree with the Negotiation mapping on every status. Both use the constants below.
 */
package com.selvoro.transfermarket.extension

import com.selvoro.globoui.components.atoms.tags.NegotiationStatus
import com.selvoro.globoui.components.atoms.transfermarket.TransferEvent
import app.team.model.AthleteInfo
import app.team.model.TeamInfo2
import app.team.model.Transaction2

/**
 * Statuses are matched by exact, case-sensitive equality; any unlisted value falls through to
 * NEGOTIATING in both mappings.
 */
private const val STATUS_PENDING_SIGNATURE = "PENDING_SIGNATURE"
private const val STATUS_INTERESTED = "INTERESTED"
private const val STATUS_FLOPPED = "FLOPPED"
private const val STATUS_FIRED = "FIRED"
private const val STATUS_GOING = "GOING"
private const val STATUS_RESIGNED = "RESIGNED"
private const val STATUS_RUMOR = "RUMOR"
private const val STATUS_DEAL_DONE = "DEAL_DONE"
private const val STATUS_RETURNING = "RETURNING"
private const val STATUS_DONE = "DONE"
private const val STATUS_CONFIRMED = "CONFIRMED"

fun Transaction2.toTouchPointState(): TransferEvent? {
    // The Resigned branch reads only comingFrom, so a missing goingTo still produces an event
    // there.
    val isOut = status == STATUS_GOING || status == STATUS_RESIGNED
    return if (isOut) {
        TransferEvent.Resigned(
            transactionId = id.orEmpty(),
            athlete = AthleteInfo(entityPlayer?.name.orEmpty(), entityPlayer?.photoUrl),
            team = TeamInfo2(comingFrom?.popularName.orEmpty(), comingFrom?.badgeUrl)
        )
    } else {
        // A Negotiation event needs both teams: if either is missing, the whole transaction yields
        // null instead of an event with a blank team.
        if (comingFrom == null || goingTo == null) return null
        TransferEvent.Negotiation(
            transactionId = id.orEmpty(),
            // Unlike toNegotiationStatus, DONE counts as an exit here
            negotiationStatus = when (status) {
                // GOING and RESIGNED never reach this when, because they took the Resigned branch.
                STATUS_PENDING_SIGNATURE -> NegotiationStatus.PENDING_SIGNATURE
                STATUS_INTERESTED -> NegotiationStatus.INTERESTED
                STATUS_FLOPPED, STATUS_FIRED -> NegotiationStatus.CANCELED
                STATUS_DONE -> NegotiationStatus.EXITING
                STATUS_RUMOR -> NegotiationStatus.RUMOR
                STATUS_DEAL_DONE, STATUS_CONFIRMED -> NegotiationStatus.CLOSED
                STATUS_RETURNING -> NegotiationStatus.RETURNING
                else -> NegotiationStatus.NEGOTIATING
            },
            athlete = AthleteInfo(entityPlayer?.name.orEmpty(), entityPlayer?.photoUrl),
            originTeam = TeamInfo2(comingFrom?.popularName.orEmpty(), comingFrom?.badgeUrl),
            destinationTeam = TeamInfo2(goingTo?.popularName.orEmpty(), goingTo?.badgeUrl)
        )
    }
}

/**
 * GOING maps to EXITING here. DONE and RESIGNED fall through to NEGOTIATING, so "DONE" gives
 * NEGOTIATING here but EXITING inside a Negotiation event.
 */
fun String.toNegotiationStatus(): NegotiationStatus {
    return when (this) {
        STATUS_PENDING_SIGNATURE -> NegotiationStatus.PENDING_SIGNATURE
        STATUS_GOING -> NegotiationStatus.EXITING
        STATUS_FIRED, STATUS_FLOPPED -> NegotiationStatus.CANCELED
        STATUS_INTERESTED -> NegotiationStatus.INTERESTED
        STATUS_RUMOR -> NegotiationStatus.RUMOR
        STATUS_RETURNING -> NegotiationStatus.RETURNING
        STATUS_CONFIRMED, STATUS_DEAL_DONE -> NegotiationStatus.CLOSED
        else -> NegotiationStatus.NEGOTIATING
    }
}
