/*
 * Shows an ad banner on the home screen for a given match and league, inside a full-width box
 * tinted with the theme's medium neutral surface colour. The caller's custom ad data is parsed,
 * then extended with fixed placement and page-type keys and the match and league ids, before it is
 * passed to AdBanner. Padding stays zero until AdBanner reports success, then grows to 12.dp.
 */
package com.selvoro.core.compose.ui.components.home.favoriteteamhighlight

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.selvoro.core.compose.extensions.parseQueryStringToHashMap
import com.selvoro.core.compose.ui.components.advertising.AdBanner
import com.selvoro.core.compose.ui.components.advertising.AdItem
import com.selvoro.core.compose.ui.components.advertising.AdvertisingData
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light

@Composable
fun FavoriteTeamAd(
    adAccountId: String,
    adCmsId: String,
    adCustomData: String,
    adUnit: String,
    matchId: Int,
    leagueId: Int,
    modifier: Modifier = Modifier,
) {
    // Starts false, so the box adds no padding before an ad has loaded. Only the onSuccess
    // callback sets it to true.
    var isVisible by remember { mutableStateOf(false) }
    val background = if (isSystemInDarkTheme()) Dark.surfaceNeutralMedium else Light.surfaceNeutralMedium

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .padding(if (isVisible) 12.dp else 0.dp)
            .semantics(mergeDescendants = false) {
                // Hides the whole ad box from accessibility services.
                invisibleToUser()
            },
    ) {
        // This is rebuilt on each recomposition of this content, for example after isVisible
        // changes. Keys put here replace any same key already parsed from adCustomData.
        val finalData =
            adCustomData.parseQueryStringToHashMap().apply {
                put("tvg_pos", "HOME1_M")
                put("tipo_pagina", PAGE_TYPE_VALUE)
                // The ids are sent as decimal strings, so matchId 42 becomes "42".
                put("matchId", matchId.toString())
                put("leagueId", leagueId.toString())
            }

        AdBanner(
            adItem = AdItem(
                advertisingData =
                AdvertisingData(
                    adUnit = adUnit,
                    adCmsID = adCmsId,
                    adCustomData = finalData,
                    adAccountID = adAccountId,
                ),
            ),
            onSuccess = { isVisible = true },
        )
    }
}

/**
 * Sent under the tipo_pagina key.
 */
private const val PAGE_TYPE_VALUE = "tempo-real"
