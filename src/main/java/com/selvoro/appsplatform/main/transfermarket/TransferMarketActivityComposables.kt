/*
 * Renders one ad banner as a Compose lambda: a fixed targeting map is wrapped, together with a
 * slot path and two identifiers, into AdvertisingData, then into an AdItem that is passed to
 * AdBanner.
 */
package com.selvoro.appsplatform.main.transfermarket

import androidx.compose.runtime.Composable
import com.selvoro.core.compose.ui.components.advertising.AdBanner
import com.selvoro.core.compose.ui.components.advertising.AdItem
import com.selvoro.core.compose.ui.components.advertising.AdvertisingData

/**
 * Every targeting pair and the boolean given to AdItem are constants, so each time the lambda is
 * invoked it requests the same banner.
 */
val adBannerLambda: @Composable () -> Unit = {
    val customTargeting = hashMapOf(
        "tvg_pos" to "MATERIA_TOPO_M",
        "tipo_pagina" to "home",
        "tvg_pgName" to "index",
        "tvg_url" to "https://sports.example/",
        "tvg_cma" to "sportsportal",
        "tvg_pgStr" to "sportsportal",
        "ambient" to "app",
    )
    val advertisingData = AdvertisingData(
        "tvg_GE/Futebol/Central_do_Mercado",
        "AD_SERVICE_ID",
        customTargeting,
        "AD_ACCOUNT_ID"
    )

    val adItem = AdItem(
        advertisingData,
        true
    )

    AdBanner(
        adItem,
    )
}
