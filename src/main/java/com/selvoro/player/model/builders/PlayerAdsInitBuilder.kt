/*
 * A mutable holder for the ads section that is filled inside a DSL block. Build passes the builder
 * itself to PlayerConfiguration.PlayerAds, and the companion holds shared string constants.
 */
package com.selvoro.player.model.builders

import com.selvoro.player.model.PlayerConfiguration

class PlayerAdsInitBuilder {
    var accountId: String? = null
    var unit: String? = null
    /**
     * Each builder starts with its own empty mutable map, so entries can be added in place without
     * reassigning the property.
     */
    var commercialCustomData = hashMapOf<String, String>()
    var adCustomData: Map<String, String>? = null
    var cretiveProfile: String? = null
    var isDisabledAds = false
    var cmsId: String? = null
    var publisherProvidedId: String? = null

    fun build() =
        PlayerConfiguration.PlayerAds(this)

    companion object {
        const val TIPO_PAGE_LABEL = "tipo_pagina"
        const val GLB_TIPO_LABEL = "glb_tipo"
        const val GLB_ID_LABEL = "glb_id"
        const val TVG_URL_LABEL = "tvg_url"

        const val ANONIMO = "anonimo"
        const val LOGADO = "logado"
        const val VIDEO = "video"
        const val WELREDOR = "welredor"
    }
}
