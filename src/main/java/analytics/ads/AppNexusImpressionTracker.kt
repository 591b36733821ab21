/*
 * Turns the values from one ad impression into a nested property object and sends it as an
 * "AppNexusAdImpression" event. The creative and tag IDs arrive as strings and are parsed to Int
 * first; when parsing fails, the error is reported and the field is sent as null rather than
 * dropped.
 */
package analytics.ads

import com.welredor.android.EventProperties
import com.welredor.android.EventType
import com.welredor.android.ContextualEventTracker
import context.ClientContextProvider
import errorreporting.ErrorReporter

internal class AppNexusImpressionTracker(
    private val contextualEventTracker: ContextualEventTracker,
    private val clientContextProvider: ClientContextProvider,
    private val errorReporter: ErrorReporter
) {

    fun trackImpression(
        auctionId: String?,
        buyerMemberId: Int?,
        creativeId: String?,
        source: String?,
        type: String?,

        height: Int?,
        tagId: String?,
        targeting: List<Pair<String, String>>
    ) {
        // For example, "12" gives 12, while "abc" or "3000000000" (larger than Int) throws
        // NumberFormatException, which is reported and yields null; a null input skips parsing and
        // stays null.
        val creativeIdAsInt = creativeId?.let {
            try {
                Integer.parseInt(it)
            } catch (e: NumberFormatException) {
                errorReporter.report("AppNexusAdImpression creative ID string to Int conversion failed", e)
                null
            }
        }

        val tagIdAsInt = tagId?.let {
            try {
                Integer.parseInt(it)
            } catch (e: NumberFormatException) {
                errorReporter.report("AppNexusAdImpression tag ID string to Int conversion failed", e)
                null
            }
        }

        val properties = EventProperties.from(
            "ad" to EventProperties.from(
                "auction_id" to auctionId,
                "buyer_member_id" to buyerMemberId,
                "creative_id" to creativeIdAsInt,
                "source" to source,
                "type" to type,
            ),
            "slot" to EventProperties.from(
                "height" to height,
                "tag_id" to tagIdAsInt,
                "targeting" to targeting.map {
                    // Each targeting pair becomes its own key/value object, in list order; an
                    // empty list is sent as an empty list.
                    EventProperties.from(
                        "key" to it.first,
                        "value" to it.second
                    )
                }
            ),
        )

        // The client info and view ID are read from the provider each time this runs, so they
        // match the current context.
        contextualEventTracker.track(
            "AppNexusAdImpression",
            properties,
            clientContextProvider.clientInfo,
            clientContextProvider.viewId(),
            EventType.SERVER_SIDE
        )
    }
}
