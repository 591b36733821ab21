/*
 * Sends analytics events for the home transfer-market block: one when the block is viewed and one
 * when a transfer is tapped. A click builds a pipe-separated label from the status, player name
 * and team ids, sends it through Google Tag Manager, and then records a conversion in the home
 * layout experiment.
 */
package com.selvoro.appsplatform.main.newhome.transfermarketblock.ui.tracking

import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.core.googletagmanager.extensions.removeAccentAndApplyLowerCase
import com.selvoro.googletagmanager.horizon.CommonEventSchema
import com.selvoro.googletagmanager.tag.EventPropertyTag
import app.team.model.Transaction2

class TransferMarketBlockTracking(
    private val googleTagManager: GoogleTagManager,
    private val geHomeLayoutV1Experiment: GeHomeLayoutV1Experiment
) {
    fun trackTransferMarketItemClick(position: Int, transaction: Transaction2, url: String) {
        val status = (transaction.status?.transactionStatusToTracking()?.removeAccentAndApplyLowerCase())
        val playerName = (transaction.entityPlayer?.name)
        val initialTeam1 = transaction.comingFrom?.id.toString()
        val initialFinalTeam2 = transaction.goingTo?.id
        // Without a team of origin only the destination team is tracked
        val endTeam2 = if (transaction.comingFrom?.id == null) {
            transaction.goingTo?.id?.let { "time entrada $it" }
        } else {
            null
        }
        // For a move from team 10 to team 20 this gives "time saida 10 | time entrada 20"; with no
        // origin and a destination of 20, endTeam2 replaces it with "time entrada 20".
        var trackingCategory = "time saida $initialTeam1"
        if (initialFinalTeam2 != null) {
            trackingCategory += " | time entrada $initialFinalTeam2"
        }
        if (endTeam2 != null) {
            trackingCategory = endTeam2
        }
        val event = CommonEventSchema(
            category = "home | vai e vem do mercado",
            action = "click | transferencia",
            label = "$status | ${playerName?.removeAccentAndApplyLowerCase()} | $trackingCategory",
            url = url,
            // The schema has no position field: the position goes out as the event's property.
            property = EventPropertyTag.Empty().apply { tag = position.toString() }
        )

        // The event is sent before the experiment conversion, so each click yields one event and
        // then one conversion for whichever alternative is currently active.
        googleTagManager.trackHorizon(event)
        geHomeLayoutV1Experiment.conversion(geHomeLayoutV1Experiment.getActualAlternative())
    }

    /**
     * Unlike clicks, views send an empty label and url and register no experiment conversion.
     */
    fun trackView() {
        val event = CommonEventSchema(
            category = "home | vai e vem do mercado",
            action = "view",
            label = "",
            url = ""
        )
        googleTagManager.trackHorizon(event)
    }
}
