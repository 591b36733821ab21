/*
 * Models two transfer-market events, each keyed by a transaction id. A Negotiation carries a
 * status, an athlete and origin and destination teams. A Resigned event ties an athlete to one
 * team.
 */
package com.selvoro.globoui.components.atoms.transfermarket

import com.selvoro.globoui.components.atoms.tags.NegotiationStatus
import app.team.model.AthleteInfo
import app.team.model.TeamInfo2

sealed interface TransferEvent {
    data class Negotiation(
        val transactionId: String,
        val negotiationStatus: NegotiationStatus,
        val athlete: AthleteInfo,
        val originTeam: TeamInfo2,
        val destinationTeam: TeamInfo2
    ) : TransferEvent

    data class Resigned(
        val transactionId: String,
        val athlete: AthleteInfo,
        val team: TeamInfo2
    ) : TransferEvent
}
