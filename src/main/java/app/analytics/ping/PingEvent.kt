/*
 * Holds one analytics ping whose properties Gson writes under the short JSON keys given by
 * SerializedName; Gson reads fields by reflection, so private properties are emitted too. With a
 * builder from configureGson, userType becomes its id string and each of the three variable maps
 * becomes a list of key-value pairs.
 */
package app.analytics.ping

import app.analytics.model.UserType
import com.google.gson.annotations.SerializedName

/**
 * A null previousSessionTimeStamp, pingCounter or userConsent is left out of the JSON unless the
 * Gson instance is set to serialize nulls.
 */
internal open class PingEvent(
    @SerializedName("ac")
    val accountId: String,
    @SerializedName("t")
    val sessionTimeStamp: Long,
    @SerializedName("url")
    val url: String,
    @SerializedName("c")
    val canonicalUrl: String,
    @SerializedName("pp")
    val previousUrl: String,
    @SerializedName("p")
    val pageId: String,
    @SerializedName("u")
    val originalUserId: String,
    @SerializedName("s")
    val sessionId: String,
    @SerializedName("ut")
    val userType: UserType,
    @SerializedName("sui")
    val registeredUserId: String,
    @SerializedName("fv")
    val firsVisitTimeStamp: Long,
    @SerializedName("lv")
    private val previousSessionTimeStamp: Long?,
    @SerializedName("v")
    val version: String,
    @SerializedName("n")
    val currentTimeStamp: Long,
    @SerializedName("a")
    private val pingCounter: Int? = 0,
    @SerializedName("uvar")
    private val userVars: Map<String, String>,
    @SerializedName("pvar")
    private val pageVars: Map<String, String>,
    @SerializedName("svar")
    private val sessionVars: Map<String, String>,
    @SerializedName("useg")
    private val userSegments: List<String>,
    @SerializedName("pageType")
    private val pageType: Int,
    @SerializedName("uc")
    private val userConsent: Boolean?
)
