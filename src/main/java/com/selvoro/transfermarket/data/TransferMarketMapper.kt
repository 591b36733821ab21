/*
 * Turns the Apollo transfer market query result into a TransferMarketModel and accepts nulls at
 * every level. transform reads the market's title and live video id, then passes the whole data to
 * transformListTransactions. That method builds one Transaction2 per transaction, using the
 * private helpers for the two teams, the player, the related content and the transfer kind. The
 * team, player and related-content helpers always return an object, and a missing fragment gives
 * one whose fields are null. No state is kept between calls.
 */
package com.selvoro.transfermarket.data

import com.apollographql.apollo.transfermarket.data.TranferMarketQuery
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

internal class TransferMarketMapper : BaseMapper<TranferMarketQuery.Data?, TransferMarketModel>() {

    /**
     * Builds the origin team from its fragment, and a null entity gives a TransferTeamData whose
     * fields and Colors are all null. An empty badge string counts as missing, so badge_svg ""
     * with badge_png "x.png" gives "x.png", and both empty gives null.
     */
    private fun transformComingFromData(entity: TranferMarketQuery.OnTransferMarketTeam?): TransferTeamData {
        // Prefer the SVG badge, falling back to the PNG one
        val badgeSvg =
            if (entity?.badge_svg.isNullOrEmpty()) {
                if (entity?.badge_png.isNullOrEmpty())
                    null
                else entity?.badge_png
            } else {
                entity?.badge_svg
            }

        return TransferTeamData(
            id = entity?.id,
            popularName = entity?.popularName,
            nickName = entity?.nickname,
            badgeUrl = badgeSvg,
            colors = Colors(
                primary = entity?.colors?.primary,
                secondary = entity?.colors?.secondary
            )
        )
    }

    /**
     * A null player fragment gives an EntityPlayer with every field null.
     */
    private fun transformEntityPlayerData(entity: TranferMarketQuery.OnTransferMarketPlayer?): EntityPlayer {
        return EntityPlayer(
            name = entity?.name,
            position = entity?.position,
            photoUrl = entity?.photoURL,
            contextualPhotoURL = entity?.contextualPhotoURL
        )
    }

    /**
     * Mirrors transformComingFromData for the destination fragment type OnTransferMarketTeam1. The
     * badge fallback is written twice, so a change to it belongs in both.
     */
    private fun transformGoingToData(entity: TranferMarketQuery.OnTransferMarketTeam1?): TransferTeamData {
        // Prefer the SVG badge, falling back to the PNG one
        val badgeSvg =
            if (entity?.badge_svg.isNullOrEmpty()) {
                if (entity?.badge_png.isNullOrEmpty())
                    null
                else entity?.badge_png
            } else {
                entity?.badge_svg
            }

        return TransferTeamData(
            id = entity?.id,
            popularName = entity?.popularName,
            nickName = entity?.nickname,
            badgeUrl = badgeSvg,
            colors = Colors(
                primary = entity?.colors?.primary,
                secondary = entity?.colors?.secondary
            )
        )
    }

    /**
     * Null when the data, the market or its transactions list is null; an empty list stays empty.
     * Order is kept, and a null element still yields a Transaction2 whose fields are all null.
     */
    private fun transformListTransactions(entity: TranferMarketQuery.Data?): List<Transaction2>? {
        return entity?.transferMarketById?.transactions?.map {
            Transaction2(
                id = it?.id,
                videoId = it?.videoId,
                url = it?.url,
                modifiedDate = formatDate(it?.modifiedDate),
                status = it?.status?.rawValue,
                poll = TransactionPoll2(
                    id = it?.poll?.id,
                    url = it?.poll?.url
                ),
                relatedContent = transformRelatedContent(
                    it?.relatedContent?.onMulticontent
                ),
                comingFrom =
                transformComingFromData(entity = it?.comingFrom?.onTransferMarketTeam),
                goingTo = transformGoingToData(entity = it?.goingTo?.onTransferMarketTeam),
                transferKind = transformTransferKindToData(entity = it),
                transferValue = it?.transferValue,
                entityPlayer = transformEntityPlayerData(entity = it?.entity?.onTransferMarketPlayer),
            )
        }
    }

    private fun transformRelatedContent(entity: TranferMarketQuery.OnMulticontent?): RelatedContent {
        return RelatedContent(
            title = entity?.title,
            url = entity?.url
        )
    }

    /**
     * Only BUY, LOAN and COSTLESS are mapped. A null transaction, a null kind or any other value
     * gives UNKNOWN.
     */
    private fun transformTransferKindToData(entity: TranferMarketQuery.Transaction?): TransferKindType {
        return when (entity?.transferKind) {
            TransferKind.BUY -> TransferKindType.BUY
            TransferKind.LOAN -> TransferKindType.LOAN
            TransferKind.COSTLESS -> TransferKindType.COSTLESS
            else -> TransferKindType.UNKNOWN
        }
    }

    /**
     * The url field is never set here, so it keeps its default null.
     */
    override fun transform(entity: TranferMarketQuery.Data?): TransferMarketModel {
        return TransferMarketModel(
            titleMarket = entity?.transferMarketById?.title,
            liveVideoId = entity?.transferMarketById?.liveVideoId,
            transactions = transformListTransactions(entity = entity)
        )
    }

}
