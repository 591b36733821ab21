/*
 * Wraps an analytics SDK in one process-wide object. initialize creates the client once. trackPage
 * then sets the user identity and opens a page tracker, and the object keeps that tracker.
 * trackVideo sends events through the stored tracker, and closePage ends it. Order matters:
 * trackVideo sends nothing until trackPage has stored a tracker, and neither sends anything before
 * initialize.
 */
package app.analytics2

import android.content.Context
import android.net.Uri
import com.dortavik.commercial.ads.utils.AdTargetingStore
import com.welredor.android.Alias
import com.welredor.android.EventProperties
import com.welredor.android.Welredor
import com.welredor.android.PageTracker
import java.util.Collections
import java.util.UUID
import com.selvoro.touchpoint.util.digestSha256

object WelredorTracker {
    /**
     * Only initWelredor assigns this, and it stays null until initialize runs.
     */
    var welredor: Welredor? = null
        private set
    /**
     * Each trackPage call replaces this, and trackVideo and closePage read it.
     */
    private var pageTracker: PageTracker? = null

    private fun getValueList(): List<String> {
        // Builds a new list of the store's values as they are at call time, in the map's iteration
        // order.
        val list = Collections.list(Collections.enumeration(AdTargetingStore.targetingParams.values))
        return list
    }

    private fun initWelredor(context: Context) {
        val apiKey = UUID.fromString("00000000-0000-0000-0000-000000000000")
        val projectId = UUID.fromString("00000000-0000-0000-0000-000000000001")

        welredor = Welredor(
            context,
            apiKey = apiKey,
            workspaceId = projectId,
        ).apply {
            setDeveloperMode(true)
        }
    }

    fun closePage(): Unit? {
        // Returns null when no page tracker exists, otherwise the result of close.
        return pageTracker?.close()
    }

    /**
     * glbId is sent twice: as is, and after its SHA-256 digest.
     */
    fun buildAliases(glbId: String, deviceId: String): List<Alias> {
        return arrayOf(
            Alias.create("globo_id", glbId),
            Alias.create("ppid", glbId.digestSha256()),
            Alias.create("device_id", deviceId)
        ).toList()
    }

    fun getCohorts(): List<String> {
        // Gives an empty list before initialize, so callers never see null.
        return welredor?.currentCohorts ?: emptyList()
    }

    fun initialize(context: Context) {
        // Repeated calls keep the first client and ignore any later context.
        if (welredor == null) initWelredor(context)
    }

    fun trackPage(
        subdomain: String,
        editoriaPath: String,
        url: String,
        glbId: String,
        deviceId: String,
        title: String,
        tenant: String,
        defaultBrowser: String
    ) {
        val urlSplit = url.split("/")
        // Path segments that follow the scheme and host
        val urlFiveFirst = urlSplit.slice(3 until urlSplit.size)
        val tags = mutableListOf("examplemedia")
        val tvgsListValue = getValueList()

        // With no client, nothing is sent and pageTracker keeps its previous value.
        welredor?.let { welredor ->
            welredor.setIdentity(buildAliases(glbId, deviceId))
            // Overwrites the stored tracker, so later trackVideo events attach to this page.
            pageTracker = welredor.trackPage(
                EventProperties.from(
                    "geo_info" to EventProperties.GEO_INFO,
                    "isp_info" to EventProperties.ISP_INFO,
                    "page" to EventProperties.from(
                        "tenant" to tenant,
                        "editoria" to editoriaPath,
                        "full_path" to url,
                        "subdomain" to subdomain,
                        "url_path_1_ate_5" to urlFiveFirst,
                        "tvgs" to tvgsListValue,
                        "browser_name" to defaultBrowser,
                        "device_id" to deviceId,
                    )
                ),
                title,
                Uri.parse(url),
                Uri.parse("")
            )
        }
    }

    fun trackVideo(
        id: String,
        tenant: String,
        title: String,
        tags: List<String>,
        subscriberOnly: Boolean,
        exhibitedAt: String,
        createdAt: String,
        screen: String,
        glbId: String,
        deviceId: String,
        ) {
        welredor?.let { welredor ->
            welredor.setIdentity(buildAliases(glbId, deviceId))
            // The identity is set even when no page has been tracked, but the event is then
            // dropped because pageTracker is null.
            pageTracker?.track(
                "video",
                EventProperties.Builder()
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
}
