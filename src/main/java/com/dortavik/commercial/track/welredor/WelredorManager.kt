/*
 * Keeps one Welredor client in a singleton. initialize creates the client once, with fixed
 * workspace and API key IDs and developer mode on, and later calls reuse it. trackPage sets the
 * identity from the login and device IDs, sends a page view and stores the PageTracker it gets
 * back. trackVideo sets the identity again and records through that stored tracker, so it only
 * sends after a trackPage has run. close shuts that tracker, and the page's tvgs property comes
 * from the values of CommercialUtils' custom targeting.
 */
package com.dortavik.commercial.track.welredor

import android.content.Context
import android.net.Uri
import com.dortavik.commercial.ads.utils.CommercialUtils
import com.selvoro.touchpoint.util.digestSha256
import com.welredor.android.Alias
import com.welredor.android.EventProperties
import com.welredor.android.PageTracker
import com.welredor.android.Welredor
import com.welredor.android.WelredorSdk
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction
import java.util.UUID

/**
 * welredor stays null until initialize runs. Calls that go through welredor?. do nothing before
 * that.
 */
object WelredorManager : WelredorSdk {
    /* Parameters */
    private const val WORKSPACE_ID = "00000000-0000-0000-0000-000000000000"
    private const val API_KEY_ID = "00000000-0000-0000-0000-000000000000"
    /**
     * Assigned by each trackPage and used by trackVideo and close. A new page replaces the old
     * tracker without closing it.
     */
    var pageTracker: PageTracker? = null
    /**
     * Only this object assigns it, but any caller can read it.
     */
    var welredor: Welredor? = null
        private set

    /**
     * Does nothing once a client exists, so repeated calls keep the first instance and the context
     * it was built with.
     */
    internal fun initialize(context: Context) {
        if (welredor == null) {
            initWelredor(context)
        }
    }

    private fun initWelredor(context: Context) {
        welredor = Welredor(
            context = context,
            workspaceId = UUID.fromString(WORKSPACE_ID),
            apiKey = UUID.fromString(API_KEY_ID)
        ).apply { setDeveloperMode(true) }
    }

    /**
     * Copies only the values and drops the keys: {a=x, b=y} gives [x, y], in the map's iteration
     * order.
     */
    private fun getCustomTarget(): ArrayList<String> {
        return CommercialUtils.commercialCustomTargeting.values.toCollection(ArrayList())
    }

    /**
     * The ppid alias uses the same digestSha256 of the login ID that GoogleAdsUtils.verifyGloboId
     * sets as the publisher-provided ID.
     */
    fun getAlias(glbId: String, deviceId: String): List<Alias> = listOf(
        Alias.create("globo_id", glbId),
        Alias.create("ppid", glbId.digestSha256()),
        Alias.create("device_id", deviceId),
    )

    internal fun trackPage(
        subdomain: String,
        editoriaPath: String,
        url: String,
        glbId: String,
        deviceId: String,
        title: String,
        tenant: String,
        defaultBrowser: String,
    ) {
        val path = url.split("/")
            .slice(IntRange(3, url.split("/").size - 1))
        val tvgs = arrayListOf<String>()
        val customTarget = getCustomTarget()
        tvgs.add("globo")
        // apply returns the client itself, so let only runs when a client exists. Before
        // initialize, nothing is sent and pageTracker keeps its old value.
        welredor?.apply {
            setIdentity(getAlias(glbId, deviceId))
        }?.let { welredor ->
            pageTracker = welredor.trackPage(
                EventProperties.from(
                    "geo_info" to EventProperties.GEO_INFO,
                    "isp_info" to EventProperties.ISP_INFO,
                    "page" to EventProperties.from(
                        "tenant" to tenant,
                        "editoria" to editoriaPath,
                        "full_path" to url,
                        "subdomain" to subdomain,
                        "url_path_1_ate_5" to path,
                        "tvgs" to customTarget,
                        "browser_name" to defaultBrowser,
                        "device_id" to deviceId
                    )
                ),
                title,
                Uri.parse(url),
                Uri.parse("")
            )
        }
    }

    /**
     * screen has a default but comes before glbId, so callers must pass the later arguments by
     * name to use that default. Without an earlier trackPage, pageTracker is null and the event is
     * dropped even when the client exists.
     */
    internal fun trackVideo(
        id: String,
        tenant: String,
        title: String,
        tags: List<String>,
        subscriberOnly: Boolean,
        exhibitedAt: String,
        createdAt: String,
        screen: String = "Video Content",
        glbId: String,
        deviceId: String,
    ) {
        welredor?.apply {
            setIdentity(getAlias(glbId, deviceId))
        }?.let {
            pageTracker?.track(
                eventName = "video",
                properties = EventProperties.Builder()
                    .with("video_ID", id)
                    .with("format", "")
                    .with("type", "")
                    .with("horizon_tenant", tenant)
                    .with("title", title)
                    .with("program_ID", "")
                    .with("screen", screen)
                    .with("created_at", createdAt)
                    .withStrings("tags", tags)
                    .with("subscriber_only", subscriberOnly)
                    .with("exhibited_at", exhibitedAt)
                    .build()
            )
        }
    }

    /**
     * Returns null when no page has been tracked. The field still holds the tracker after it is
     * closed.
     */
    fun close() = pageTracker?.close()

    /**
     * Returns an empty list before initialize.
     */
    override fun getCurrentSegments(): List<Int> = welredor?.getCurrentSegments()
        ?: emptyList()

    /**
     * Unlike getCurrentSegments, this and currentUserId require initialize to have run and throw
     * when the client is null.
     */
    override fun getCurrentReactions(): Map<String, List<Int>> = welredor!!.getCurrentReactions()

    override fun currentUserId(): String = welredor!!.currentUserId()

    override fun logger(): Logger {
        TODO("Not yet implemented")
    }

    override fun recordAppNexusAdImpression(
        auctionId: String?,
        buyerMemberId: Int?,
        creativeId: String?,
        source: String?,
        type: String?,
        height: Int?,
        tagId: String?,
        targeting: List<Pair<String, String>>
    ) {
        TODO("Not yet implemented")
    }

    override fun recordAppNexusTargeting(cohortIdsAttached: List<String>) {
        TODO("Not yet implemented")
    }

    override fun recordGamTargeting(cohortIdsAttached: List<String>) {
        TODO("Not yet implemented")
    }

    override fun sessionId(): String {
        TODO("Not yet implemented")
    }

    override fun <T> trackApiCall(name: ApiFunction, func: () -> T): T {
        TODO("Not yet implemented")
    }

    override fun viewId(): String {
        TODO("Not yet implemented")
    }

    override fun workspaceId(): String {
        TODO("Not yet implemented")
    }
}
