/*
 * Turns the nullable GraphQL touchpoint response into a TransferMarketModel holding the market URL
 * and its transactions. transform is the entry point: it reads the URL directly and hands the list
 * to transformListTransactions, which builds each Transaction2 from helpers for the origin team,
 * destination team and player. Each helper accepts null and returns an object with null fields, so
 * a partial response still maps without throwing.
 */
package com.selvoro.transfermarket.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.transfermarket.data.TransferMarketTouchpointQuery
import com.selvoro.core.data.mapper.BaseMapper
import app.team.model.EntityPlayer
import app.team.model.Transaction2
import app.team.model.TransferTeamData

@StabilityInferred(parameters = 0)
class TransferMarketTouchpointMapper : BaseMapper<TransferMarketTouchpointQuery.Data?, TransferMarketModel>() {

    // A missing team still yields an empty TransferTeamData; the SVG badge wins over the PNG one
    private fun transformComingFromData(team: TransferMarketTouchpointQuery.OnTransferMarketTeam?): TransferTeamData {
        return TransferTeamData(
            id = team?.id,
            popularName = team?.popularName,
            badgeUrl = if (!team?.badgeSvg.isNullOrEmpty()) team?.badgeSvg
                   else if (!team?.badgePng.isNullOrEmpty()) team?.badgePng
                   else null
        )
    }

    /**
     * Same badge rule as transformComingFromData, but it takes the separate OnTransferMarketTeam1
     * type, so the two helpers have to be changed together to stay consistent.
     */
    private fun transformGoingToData(team: TransferMarketTouchpointQuery.OnTransferMarketTeam1?): TransferTeamData {
        return TransferTeamData(
            id = team?.id,
            popularName = team?.popularName,
            badgeUrl = if (!team?.badgeSvg.isNullOrEmpty()) team?.badgeSvg
                   else if (!team?.badgePng.isNullOrEmpty()) team?.badgePng
                   else null
        )
    }

    /**
     * Never returns null; a missing player gives an EntityPlayer whose name and photoUrl are both
     * null.
     */
    private fun transformEntityPlayerData(player: TransferMarketTouchpointQuery.OnTransferMarketPlayer?): EntityPlayer {
        return EntityPlayer(
            name = player?.name,
            photoUrl = player?.photoURL
        )
    }

    /**
     * A null entity gives a model whose url and transactions are both null.
     */
    override fun transform(entity: TransferMarketTouchpointQuery.Data?): TransferMarketModel {
        return TransferMarketModel(
            url = entity?.transferMarketById?.url,
            transactions = transformListTransactions(entity)
        )
    }

    /**
     * Yields null, not an empty list, when transferMarketById or its transactions are absent; a
     * null entry still maps to a Transaction2 with null fields.
     */
    private fun transformListTransactions(entity: TransferMarketTouchpointQuery.Data?) =
        entity?.transferMarketById?.transactions?.map { transaction ->
            Transaction2(
                id = transaction?.id,
                status = transaction?.status?.rawValue,
                comingFrom = transformComingFromData(transaction?.comingFrom?.onTransferMarketTeam),
                goingTo = transformGoingToData(transaction?.goingTo?.onTransferMarketTeam),
                entityPlayer = transformEntityPlayerData(transaction?.entity?.onTransferMarketPlayer)
            )
        }
}
