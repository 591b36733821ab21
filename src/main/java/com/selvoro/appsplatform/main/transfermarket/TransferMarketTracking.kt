/*
 * Turns taps, video actions and impressions on transfer-market cards into CommonEventSchema events
 * and sends each one through the injected GoogleTagManager with trackHorizon. Every event uses the
 * category "vai e vem do mercado". The per-transaction methods also share the context "card de
 * negociacao" and a label of the form status | player name | teams. The rail and feed methods
 * build their labels from a position plus one and a type string. The class keeps no state beyond
 * the tag manager, so its methods can be called in any order.
 */
package com.selvoro.appsplatform.main.transfermarket

import com.selvoro.appsplatform.main.newhome.transfermarketblock.ui.tracking.transactionStatusToTracking
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.core.googletagmanager.extensions.removeAccentAndApplyLowerCase
import com.selvoro.googletagmanager.horizon.CommonEventSchema
import com.selvoro.globoui.components.molecule.compoundcomponents.Thumb
import app.team.model.Transaction2

/**
 * Each call builds one event and sends it at once, with no caching or de-duplication, so repeated
 * calls send repeated events.
 */
class TransferMarketTracking(
    private val googleTagManager: GoogleTagManager
) {
    /**
     * Tracks the read-news tap on a transaction card and sends no link id.
     */
    fun trackReadNewsButton(transaction: Transaction2) {
        // A null status, or a null result from transactionStatusToTracking, makes this null, and
        // string interpolation then writes the word null into the label.
        val transactionStatusToTracking1 = transaction.status?.transactionStatusToTracking()?.removeAccentAndApplyLowerCase()
        val removeAccentAndApplyLowerCase = transactionStatusToTracking1
        // Leaving and entering team; only the entering one when no leaving team is known
        var teams = "time saida ${transaction.comingFrom?.id}"
        // With comingFrom id 3 and goingTo id 7, teams becomes "time saida 3 | time entrada 7".
        // With goingTo missing it stays "time saida 3".
        transaction.goingTo?.id?.let { teams += " | time entrada $it" }
        // When the leaving team is unknown the saida part is replaced, so comingFrom null and
        // goingTo 7 give "time entrada 7". If both are null, the text keeps "time saida null".
        if (transaction.comingFrom?.id == null) {
            transaction.goingTo?.id?.let { teams = "time entrada $it" }
        }
        // The label joins three parts with " | ". A null player or name is printed as null in the
        // middle part.
        val common = CommonEventSchema(
            category = "vai e vem do mercado",
            action = "click | leia materia",
            label = "$removeAccentAndApplyLowerCase | ${transaction.entityPlayer?.name?.removeAccentAndApplyLowerCase()} | $teams",
            context = "card de negociacao",
            linkId = null,
        )
        googleTagManager.trackHorizon(common)
    }

    /**
     * Builds the same label and context as trackReadNewsButton; only the action text differs.
     */
    fun trackKnowMoreButton(transaction: Transaction2) {
        val transactionStatusToTracking1 = transaction.status?.transactionStatusToTracking()?.removeAccentAndApplyLowerCase()
        val removeAccentAndApplyLowerCase = transactionStatusToTracking1
        // Leaving and entering team; only the entering one when no leaving team is known
        var teams = "time saida ${transaction.comingFrom?.id}"
        transaction.goingTo?.id?.let { teams += " | time entrada $it" }
        if (transaction.comingFrom?.id == null) {
            transaction.goingTo?.id?.let { teams = "time entrada $it" }
        }
        val common = CommonEventSchema(
            category = "vai e vem do mercado",
            action = "click | saiba mais",
            label = "$removeAccentAndApplyLowerCase | ${transaction.entityPlayer?.name?.removeAccentAndApplyLowerCase()} | $teams",
            context = "card de negociacao",
            linkId = null,
        )
        googleTagManager.trackHorizon(common)
    }

    /**
     * Builds the same label as the other card taps, under the share action.
     */
    fun trackShareButton(transaction: Transaction2) {
        val transactionStatusToTracking1 = transaction.status?.transactionStatusToTracking()?.removeAccentAndApplyLowerCase()
        val removeAccentAndApplyLowerCase = transactionStatusToTracking1
        // Leaving and entering team; only the entering one when no leaving team is known
        var teams = "time saida ${transaction.comingFrom?.id}"
        transaction.goingTo?.id?.let { teams += " | time entrada $it" }
        if (transaction.comingFrom?.id == null) {
            transaction.goingTo?.id?.let { teams = "time entrada $it" }
        }
        val common = CommonEventSchema(
            category = "vai e vem do mercado",
            action = "click | share",
            label = "$removeAccentAndApplyLowerCase | ${transaction.entityPlayer?.name?.removeAccentAndApplyLowerCase()} | $teams",
            context = "card de negociacao",
            linkId = null,
        )
        googleTagManager.trackHorizon(common)
    }

    /**
     * Builds the same label as the other card taps; the action comes from the thumb the user
     * chose.
     */
    fun trackPollButton(transaction: Transaction2, thumb: Thumb) {
        val transactionStatusToTracking1 = transaction.status?.transactionStatusToTracking()?.removeAccentAndApplyLowerCase()
        val removeAccentAndApplyLowerCase = transactionStatusToTracking1
        // Leaving and entering team; only the entering one when no leaving team is known
        var teams = "time saida ${transaction.comingFrom?.id}"
        transaction.goingTo?.id?.let { teams += " | time entrada $it" }
        if (transaction.comingFrom?.id == null) {
            transaction.goingTo?.id?.let { teams = "time entrada $it" }
        }
        // UP gives "like", DOWN gives "dislike" and any other Thumb value gives "none", so DOWN
        // yields the action "click | dislike".
        val thumbString = when (thumb) {
            Thumb.UP -> "like"
            Thumb.DOWN -> "dislike"
            else -> "none"
        }
        val common = CommonEventSchema(
            category = "vai e vem do mercado",
            action = String.format(
                "click | %s",
                thumbString
            ),
            label = "$removeAccentAndApplyLowerCase | ${transaction.entityPlayer?.name?.removeAccentAndApplyLowerCase()} | $teams",
            context = "card de negociacao",
            linkId = null,
        )
        googleTagManager.trackHorizon(common)
    }

    /**
     * Unlike the tap handlers, which send a null link id, this method and the two below pass the
     * caller's linkId into the event.
     */
    fun trackClickToPlayAutoPlay(transaction: Transaction2, linkId: Int) {
        val transactionStatusToTracking1 = transaction.status?.transactionStatusToTracking()?.removeAccentAndApplyLowerCase()
        val removeAccentAndApplyLowerCase = transactionStatusToTracking1
        // Leaving and entering team; only the entering one when no leaving team is known
        var teams = "time saida ${transaction.comingFrom?.id}"
        transaction.goingTo?.id?.let { teams += " | time entrada $it" }
        if (transaction.comingFrom?.id == null) {
            transaction.goingTo?.id?.let { teams = "time entrada $it" }
        }
        val common = CommonEventSchema(
            category = "vai e vem do mercado",
            action = "click to play | vídeo",
            label = "$removeAccentAndApplyLowerCase | ${transaction.entityPlayer?.name?.removeAccentAndApplyLowerCase()} | $teams",
            context = "card de negociacao",
            linkId = linkId
        )
        googleTagManager.trackHorizon(common)
    }

    /**
     * Records an automatic video start with the same card label, under the "autoplay | video"
     * action.
     */
    fun trackAutoPlayEvent(transaction: Transaction2, linkId: Int) {
        val transactionStatusToTracking1 = transaction.status?.transactionStatusToTracking()?.removeAccentAndApplyLowerCase()
        val removeAccentAndApplyLowerCase = transactionStatusToTracking1
        // Leaving and entering team; only the entering one when no leaving team is known
        var teams = "time saida ${transaction.comingFrom?.id}"
        transaction.goingTo?.id?.let { teams += " | time entrada $it" }
        if (transaction.comingFrom?.id == null) {
            transaction.goingTo?.id?.let { teams = "time entrada $it" }
        }
        val common = CommonEventSchema(
            category = "vai e vem do mercado",
            action = "autoplay | video",
            label = "$removeAccentAndApplyLowerCase | ${transaction.entityPlayer?.name?.removeAccentAndApplyLowerCase()} | $teams",
            context = "card de negociacao",
            linkId = linkId
        )
        googleTagManager.trackHorizon(common)
    }

    /**
     * The status part of the label is taken as transactionStatusToTracking returns it, without the
     * accent-removal and lower-case step the other card methods apply.
     */
    fun trackCancelAutoPlay(transaction: Transaction2, linkId: Int) {
        val transactionStatusToTracking1 = transaction.status?.transactionStatusToTracking()
        // Leaving and entering team; only the entering one when no leaving team is known
        var teams = "time saida ${transaction.comingFrom?.id}"
        transaction.goingTo?.id?.let { teams += " | time entrada $it" }
        if (transaction.comingFrom?.id == null) {
            transaction.goingTo?.id?.let { teams = "time entrada $it" }
        }
        val common = CommonEventSchema(
            category = "vai e vem do mercado",
            action = "cancel | video",
            label = "$transactionStatusToTracking1 | ${transaction.entityPlayer?.name?.removeAccentAndApplyLowerCase()} | $teams",
            context = "card de negociacao",
            linkId = linkId
        )
        googleTagManager.trackHorizon(common)
    }

    /**
     * railType is accent-stripped and lower-cased, and railPosition is shifted up by one, so
     * position 0 appears as 1 after the type.
     */
    fun trackLastNewsSuperiorRail(railType: String, railPosition: Int) {
        val common = CommonEventSchema(
            category = "vai e vem do mercado",
            action = "click | abas",
            label = "${railType.removeAccentAndApplyLowerCase()} | ${railPosition + 1}",
            context = "trilho superior",
            linkId = null
        )
        googleTagManager.trackHorizon(common)
    }

    /**
     * cardType goes into the label unchanged, while cardPosition is shifted up by one, so position
     * 2 gives a label starting "3 | ". No linkId is passed, so the schema's own default applies.
     */
    fun trackCardImpressions(cardPosition: Int, cardType: String) {
        val common = CommonEventSchema(
            category = "vai e vem do mercado",
            action = "view | card",
            label = "${cardPosition + 1} | $cardType",
            context = "feed"
        )
        googleTagManager.trackHorizon(common)
    }
}
