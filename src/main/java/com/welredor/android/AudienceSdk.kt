package com.welredor.android

import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction

/**
 * What the app and the ad helpers read from the audience SDK: the user's segments per
 * destination, the ids that go with ad requests, and the records of targeting sent to ad servers.
 */
interface AudienceSdk {
    /** The segment ids per destination (e.g. "dfp") as ad targeting values. */
    val currentActivations: Map<String, List<String>>
        get() = getCurrentReactions().mapValues { (_, ids) -> ids.map { it.toString() } }

    fun getCurrentSegments(): List<Int>

    fun getCurrentReactions(): Map<String, List<Int>>

    fun currentUserId(): String

    fun sessionId(): String?

    fun viewId(): String?

    fun workspaceId(): String

    fun logger(): Logger

    fun <T> trackApiCall(name: ApiFunction, func: () -> T): T

    fun recordGamTargeting(cohortIdsAttached: List<String>)

    fun recordAppNexusTargeting(cohortIdsAttached: List<String>)

    fun recordAppNexusAdImpression(
        auctionId: String?,
        buyerMemberId: Int?,
        creativeId: String?,
        source: String?,
        type: String?,
        height: Int?,
        tagId: String?,
        targeting: List<Pair<String, String>>
    )
}
