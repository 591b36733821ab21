/*
 * Stateless helpers for confront analytics: mapping period and broadcast status to a transmission
 * status, and building the parameter bundle for the screen view.
 */
package com.selvoro.confront.utils

import android.os.Bundle
import com.selvoro.domain.entity.ConfrontStatusTransmission
import com.selvoro.core.domain.entity.PeriodId

class ConfrontTrackingUtils {

    /**
     * The period wins. PRE_JOGO and POS_JOGO map directly; any other period is DURING_LIVE only
     * when the status equals LIVE exactly (case-sensitive), and DURING_REALTIME otherwise,
     * including null.
     */
    fun getTransmissionStatus(periodId: PeriodId, broadcastStatus: String?): ConfrontStatusTransmission {
        return when (periodId) {
            PeriodId.PRE_JOGO -> ConfrontStatusTransmission.PRE_GAME
            PeriodId.POS_JOGO -> ConfrontStatusTransmission.POST_GAME
            else -> when (broadcastStatus) {
                BROADCAST_STATUS_LIVE -> ConfrontStatusTransmission.DURING_LIVE
                else -> ConfrontStatusTransmission.DURING_REALTIME
            }
        }
    }

    fun trackConfront(url: String, broadcastStatus: String): Bundle {
        val limit100Char = 100
        val bundle = Bundle()
        // Text after the last /jogo/, capped at 100 characters; for example,
        // .../futebol/jogo/a-x-b gives tr | a-x-b.
        bundle.putString("screen_name", "tr | " + url.substringAfterLast("/jogo/").take(limit100Char))
        bundle.putString("content_type_internal", "tempo real")
        bundle.putString(
            "path_editoria",
            url.substringAfterLast("sports.example/").substringBeforeLast("/jogo/").take(limit100Char)
        )
        // Stored exactly as passed in, so any case normalization is up to the caller.
        bundle.putString("status_transmissao", broadcastStatus)
        return bundle
    }

    companion object {
        private const val BROADCAST_STATUS_LIVE = "LIVE"
    }
}
