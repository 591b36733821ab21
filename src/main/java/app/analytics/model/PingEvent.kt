/*
 * Defines a ping payload that extends the base ping event with scroll percent, time on page, page
 * start time stamp and conversions. Gson serializes these four fields under the short keys in
 * their annotations. All other arguments go straight to the base constructor.
 */
package app.analytics.model

import app.analytics.ping.PingEvent as BasePingEvent
import com.google.gson.annotations.SerializedName

/**
 * The base constructor takes arguments in its own order: currentTimeStamp and pingCounter come
 * after version, and userVars comes before pageVars and sessionVars. Any added or moved parameter
 * must keep the call at the end matching the base signature.
 */
internal class PingEvent(accountId: String,
                         sessionTimeStamp: Long,
                         url: String,
                         canonicalUrl: String,
                         previousUrl: String,
                         pageId: String,
                         originalUserId: String,
                         sessionId: String,
                         pingCounter: Int,
                         currentTimeStamp: Long,
                         userType: UserType,
                         registeredUserId: String,
                         pageVars: Map<String, String>,
                         sessionVars: Map<String, String>,
                         userVars: Map<String, String>,
                         userSegments: MutableList<String>,
                         @field:SerializedName("sc") private val scrollPercent: Int,
                         firsVisitTimeStamp: Long,
                         previousSessionTimeStamp: Long?,
                         @field:SerializedName("l") private val timeOnPage: Int,
                         @field:SerializedName("ps") private val pageStartTimeStamp: Long,
                         @field:SerializedName("conv") private val conversions: String?,
                         version: String,
                         pageType: Int,
                         userConsent: Boolean?) : BasePingEvent(
    accountId, sessionTimeStamp, url, canonicalUrl, previousUrl, pageId, originalUserId, sessionId, userType, registeredUserId, firsVisitTimeStamp, previousSessionTimeStamp, version, currentTimeStamp, pingCounter, userVars, pageVars, sessionVars, userSegments, pageType, userConsent)
