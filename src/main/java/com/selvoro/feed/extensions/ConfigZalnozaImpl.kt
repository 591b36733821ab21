/*
 * Holds one process-wide ConfigZalnoza object whose defaults turn off the toggle, title, preview
 * and mute button and set horizontal orientation. Any caller can reassign the var properties at
 * runtime, and every reader then sees the new value, while the val properties stay fixed.
 */
package com.selvoro.feed.extensions

import androidx.fragment.app.Fragment
import app.content.EventDetails
import app.share.PlayerGAMetrics
import com.dortavik.feedcore.core.util.ConfigZalnoza
import com.dortavik.feedcore.core.util.ZalnozaOrientation

object ConfigZalnozaImpl : ConfigZalnoza {

    override var tenantID: String? = null
    override var toggleEnabled: Boolean = false
    override var UA: String? = null
    /**
     * Defaults to 3, whereas the other ad settings start as null.
     */
    override var adRecurrence: Int? = 3
    override var adUnit: String? = null
    override var adAccount: String? = null
    override var adTemplateIds: List<String>? = null
    override var showMuteButton: Boolean = false
    override var showPreview: Boolean = false
    override val showThumbTitle: Boolean = true
    override var showTitle: Boolean = false
    /**
     * Stays null until a caller assigns a callback, so readers must handle its absence.
     */
    override var clickItemCallback: ((fragment: Fragment) -> Unit)? = null
    override var consumptionOrientation: ZalnozaOrientation =
        ZalnozaOrientation.HORIZONTAL
    override var shareUrl: String? = null
    override val playerGAMetrics: PlayerGAMetrics? = null
    override val showPlayButton: Boolean = false
    override val setTenantColorOnTitle: Boolean = false
    override val showRecirculationCard: Boolean = false
    override val zalnozaEventPerform: ((EventDetails) -> Unit)? = null
}
