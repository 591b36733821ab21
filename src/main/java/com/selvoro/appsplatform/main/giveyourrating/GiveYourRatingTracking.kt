/*
 * Sends analytics hits for the rating feature through GoogleTagManager, mostly as
 * CommonEventSchema events under the "de-sua-nota" category with an action such as "view" or
 * "click | placar". Each event carries the favorite-team id, which is looked up once when the
 * object is built. The screen-view method differs: it sends a classic screen view with a Bundle of
 * parameters, then two Horizon hits built from the same current and referrer URLs.
 */
package com.selvoro.appsplatform.main.giveyourrating

import android.os.Bundle

import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionsGroupType
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.horizon.CommonEventSchema
import com.selvoro.googletagmanager.horizon.GiveYourRatingCommonHitSchemaOnePointOne
import com.selvoro.googletagmanager.horizon.GiveYourRatingCommonHitSchemaZeroPointOne
import com.selvoro.googletagmanager.tag.PathEditoriaTag
import com.selvoro.googletagmanager.tag.ScreenNameTag

class GiveYourRatingTracking(
    private val googleTagManager: GoogleTagManager,
    private val personalizationRepo: PersonalizationRepository
) {

    /**
     * Computed once at construction from the first non-null user entity marked isFavorite, so
     * later changes to favorites are not seen by this instance; it is null when no entity is a
     * favorite.
     */
    private val hearTeamId: Int? =
        personalizationRepo.getUserEntities().filterNotNull().firstOrNull { it.isFavorite }?.id?.toInt()

    /**
     * The label comes from the caller and the URL is always null for a plain card view.
     */
    fun trackGiveYourRatingCardView(infoCardEventLabel: String) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                "de-sua-nota", "view", infoCardEventLabel, url = null, heartTeamId = hearTeamId
            )
        )
    }

    /**
     * Only the scoreboard click sends a real page URL, the post-game link.
     */
    fun trackScoreboardClick(teamsSlugEventLabel: String, trPostGameUrl: String) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                "de-sua-nota", "click | placar", teamsSlugEventLabel, url = trPostGameUrl,
                heartTeamId = hearTeamId
            )
        )
    }

    fun trackShareClick(teamsSlugEventLabel: String) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                "de-sua-nota", "click | compartilhar", teamsSlugEventLabel, url = null,
                heartTeamId = hearTeamId
            )
        )
    }

    /**
     * The slider's eventProperty travels in the url slot of the schema, not as a separate field.
     */
    fun trackSliderClick(teamsSlugEventLabel: String, eventProperty: String) {
        googleTagManager.trackHorizon(
            CommonEventSchema(
                "de-sua-nota", "click | slider", teamsSlugEventLabel, url = eventProperty,
                heartTeamId = hearTeamId
            )
        )
    }

    /**
     * A null referrer and the default both end up as "", so the Horizon hits never get a null
     * referrer.
     */
    fun trackViewGiveYourRating(uri: String, referrerUrl: String? = "") {
        googleTagManager.trackView(
            screenName = ScreenNameTag.GiveYourRating(),
            pathEditora = PathEditoriaTag.Empty(),
            customDimensionGroup = CustomDimensionsGroupType.GiveYourRating_CD(),
            bundle = Bundle().apply {
                // These Bundle keys repeat the screen name and editoria tags passed above, plus
                // the content type and current URL.
                putString("screen_name", ScreenNameTag.GiveYourRating().tag)
                putString("content_type_internal", "de sua nota")
                putString("path_editoria", PathEditoriaTag.Empty().tag)
                putString("url", uri)
            }
        )

        // The same current and referrer URLs are sent as two separate hits, one per
        // GiveYourRatingCommonHitSchema variant, so each view produces two Horizon events.
        googleTagManager.trackHorizon(
            GiveYourRatingCommonHitSchemaOnePointOne(
                urlCurrent = uri,
                urlReferrer = referrerUrl ?: ""
            )
        )
        googleTagManager.trackHorizon(
            GiveYourRatingCommonHitSchemaZeroPointOne(
                urlCurrent = uri,
                urlReferrer = referrerUrl ?: ""
            )
        )
    }
}
