/*
 * Converts the result of the Apollo GraphQL filter query into a TransferMarketModel. transform is
 * the entry point: it reads the title and live video id, then hands the transaction list to
 * transformListTransactions, which builds each Transaction2 through the smaller helpers. Every
 * read uses safe calls, so a null Data, a null teamTransfermarket or a null list element gives
 * null fields instead of an exception. The helpers share no state, so they can be called in any
 * order.
 */
package com.selvoro.transfermarket.data

import com.apollographql.apollo.transfermarket.data.TranferMarketQuery
import com.apollographql.apollo.transfermarket.data.TransferMarketFilterQuery
import com.apollographql.apollo.transfermarket.data.type.TransferKind
import com.selvoro.core.data.mapper.BaseMapper
import com.selvoro.core.utils.formatDate
import com.selvoro.globoui.components.data.TransferKindType
import app.team.model.Colors
import app.team.model.EntityPlayer
import app.team.model.RelatedContent
import app.team.model.Transaction2
import app.team.model.TransactionPoll2
import app.team.model.TransferTeamData

class TransferMarketFilterMapper :
    BaseMapper<TransferMarketFilterQuery.Data?, TransferMarketModel>() {
    /**
     * A null team still yields a TransferTeamData with null fields and a Colors holding two
     * nulls.
     */
    private fun transformComingFromData(entity: TranferMarketQuery.OnTransferMarketTeam?): TransferTeamData {
        // Arguments are positional: id, popular name, nickname, badge, then colors, and only the
        // primary and secondary colors go into Colors.
        return TransferTeamData(
            entity?.id,
            entity?.popularName,
            entity?.nickname,
            // SVG badge preferred, PNG as fallback, null when neither is set
            if (entity?.badge_svg.isNullOrEmpty()) entity?.badge_png?.takeIf { it.isNotEmpty() } else entity?.badge_svg,
            Colors(entity?.colors?.primary, entity?.colors?.secondary),
        )
    }

    /**
     * Copies the name, position and both photo URLs by position, so a null player gives an
     * EntityPlayer holding four nulls.
     */
    private fun transformEntityPlayerData(entity: TranferMarketQuery.OnTransferMarketPlayer?): EntityPlayer {
        return EntityPlayer(
            entity?.name,
            entity?.position,
            entity?.photoURL,
            entity?.contextualPhotoURL,
        )
    }
    /**
     * Follows the same rules as transformComingFromData for the OnTransferMarketTeam1 type. For
     * example, badge_svg "" with badge_png "b.png" gives "b.png", and two empty badges give null.
     */
    private fun transformGoingToData(entity: TranferMarketQuery.OnTransferMarketTeam1?): TransferTeamData {
        return TransferTeamData(
            entity?.id,
            entity?.popularName,
            entity?.nickname,
            // SVG badge preferred, PNG as fallback, null when neither is set
            if (entity?.badge_svg.isNullOrEmpty()) entity?.badge_png?.takeIf { it.isNotEmpty() } else entity?.badge_svg,
            Colors(entity?.colors?.primary, entity?.colors?.secondary),
        )
    }
    private fun transformListTransactions(entity: TransferMarketFilterQuery.Data?): List<Transaction2>? {
        // Returns null when Data, teamTransfermarket or transactions is null, while an empty list
        // maps to an empty list.
        return entity?.teamTransfermarket?.transactions?.map {
            // A null element still yields a Transaction2. Its status is stored as the raw enum
            // string, and the poll is wrapped as a TransactionPoll2 from its id and url.
            Transaction2(
                it?.id,
                it?.videoId,
                it?.url,
                formatDate(it?.modifiedDate),
                it?.status?.rawValue,
                transformTransferKindToData(it),
                it?.transferValue,
                TransactionPoll2(
                    it?.poll?.id,
                    it?.poll?.url,
                ),
                transformRelatedContent(null),
                transformComingFromData(null),
                transformGoingToData(null),
                transformEntityPlayerData(null),
            )
        }
    }

    private fun transformRelatedContent(entity: TranferMarketQuery.OnMulticontent?): RelatedContent {
        return RelatedContent(
            entity?.title,
            entity?.url,
        )
    }

    private fun transformTransferKindToData(entity: TransferMarketFilterQuery.Transaction?): TransferKindType {
        // The three known kinds map one to one. A null transaction, a null kind or any other value
        // falls through to UNKNOWN.
        return when (entity?.transferKind) {
            TransferKind.BUY -> TransferKindType.BUY
            TransferKind.LOAN -> TransferKindType.LOAN
            TransferKind.COSTLESS -> TransferKindType.COSTLESS
            else -> TransferKindType.UNKNOWN
        }
    }

    /**
     * A null entity still returns a model, with all three fields null.
     */
    override fun transform(entity: TransferMarketFilterQuery.Data?): TransferMarketModel {
        return TransferMarketModel(
            titleMarket = entity?.teamTransfermarket?.title,
            liveVideoId = entity?.teamTransfermarket?.liveVideoId,
            transactions = transformListTransactions(entity)
        )
    }
}
