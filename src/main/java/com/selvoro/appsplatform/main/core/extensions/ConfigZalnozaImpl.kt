/*
 * Holds one shared set of default settings for the feed library's ConfigZalnoza interface. Members
 * declared as var can be reassigned at runtime; members declared as val stay fixed.
 */
package com.selvoro.appsplatform.main.core.extensions

import androidx.fragment.app.Fragment
import app.content.EventDetails
import app.share.PlayerGAMetrics
import com.dortavik.feedcore.core.util.ConfigZalnoza
import com.dortavik.feedcore.core.util.ZalnozaOrientation

/**
 * There is one instance. A write to any var here changes the value for every holder of this
 * object, because no copy is made per feed.
 */
object ConfigZalnozaImpl : ConfigZalnoza {
    override var consumptionOrientation: ZalnozaOrientation = ZalnozaOrientation.HORIZONTAL
    override val playerGAMetrics: PlayerGAMetrics? = null
    override val showPlayButton: Boolean = false
    override var tenantID: String? = null
    override var showPreview: Boolean = false
    override var showTitle: Boolean = false
    override val setTenantColorOnTitle: Boolean = false
    override var showMuteButton: Boolean = false
    override val showRecirculationCard: Boolean = false
    override val showThumbTitle: Boolean = true
    override var adUnit: String? = null
    override var adAccount: String? = null
    override var adTemplateIds: List<String>? = null
    /**
     * This starts at 3 rather than null, so the value is present unless a caller clears it.
     */
    override var adRecurrence: Int? = 3
    override var shareUrl: String? = null
    override var toggleEnabled: Boolean = false
    override var clickItemCallback: ((Fragment) -> Unit)? = null
    /**
     * The default is a non-null no-op, so callers can invoke it without a null check.
     * clickItemCallback, by contrast, is nullable and starts out unset.
     */
    override var zalnozaEventPerform: (EventDetails) -> Unit = {}
    override var UA: String? = null
}
