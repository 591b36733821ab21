/*
 * Seeds the base view model's glbId and videoId from the launch parameters, then builds the player
 * setup from them. The setup covers the video source, ad targeting, UI settings, optional metrics
 * and two mute plugins. Because pInitialize is lazy, those values are read on first access, not at
 * construction.
 */
package com.selvoro.player

import com.selvoro.player.fragment.viewmodel.BasePlayerViewModel
import com.selvoro.player.model.PlayerInitialize
import com.selvoro.player.plugins.MutePlugin
import com.dortavik.multicontent.core.util.player.plugins.MuteOverlayPlugin
import com.dortavik.commercial.extension.sha256Hex

class PlayerViewModel(
    playerParams: PlayerParams,
) : BasePlayerViewModel() {

    init {
        glbId.value = playerParams.glbId
        videoId.value = playerParams.videoId
    }

    /**
     * Built once, on first access, so later changes to glbId or videoId do not rebuild it.
     */
    override val pInitialize by lazy {
        PlayerInitialize {
            video {
                source = videoId.value
                // isProd picks the environment string; any false value selects "test".
                environment = if (playerParams.isProd) {
                    "production"
                } else {
                    "test"
                }
                globoId = glbId.value
            }
            playerAds {
                isDisabledAds = false
                cmsId = playerParams.cmsIdValue
                accountId = playerParams.adAccountId
                unit = playerParams.adUnitId
                // The safe call keeps the id null for anonymous users rather than passing
                // sha256Hex an empty value.
                publisherProvidedId = glbId.value?.sha256Hex()
                with(commercialCustomData) {
                    put("welredor", playerParams.welredorCohorts.orEmpty())
                    put("tipo_pagina", "video")
                    put("glb_id", glbId.value.orEmpty())
                    // When glbId is absent, glb_id is sent as an empty string and glb_tipo is set
                    // to "anonimo".
                    put("glb_tipo", if (glbId.value != null) "logado" else "anonimo")
                }
            }
            settings {
                isActionSkipToNext = false
                isActionSkipToPrevious = false
                isChromeless = false
                isEnableBackButton = true
            }
            playerParams.playerGAMetrics?.let {
                // userId is overwritten only when glbId is set; the whole block is skipped when
                // playerGAMetrics is null.
                glbId.value?.also { glbId -> it.userId = glbId }
                gaMetrics = it
            }
            plugin(MutePlugin.entry)
            plugin(MuteOverlayPlugin.entry)
        }
    }
}
