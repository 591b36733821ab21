package app.analytics.ping

import app.analytics.model.UserType
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Three fields are nullable: previousSessionTimeStamp, userConsent, and pingCounter. pingCounter
 * defaults to 0 but may still be passed null explicitly. Open, so subclasses can extend the ping.
 */
internal open class PingEvent(
    @JsonField("ac")
    val accountId: String,
    @JsonField("t")
    val sessionTimeStamp: Long,
    @JsonField("url")
    val url: String,
    @JsonField("c")
    val canonicalUrl: String,
    @JsonField("pp")
    val previousUrl: String,
    @JsonField("p")
    val pageId: String,
    @JsonField("u")
    val originalUserId: String,
    @JsonField("s")
    val sessionId: String,
    @JsonField("ut")
    val userType: UserType,
    @JsonField("sui")
    val registeredUserId: String,
    @JsonField("fv")
    val firsVisitTimeStamp: Long,
    @JsonField("lv")
    private val previousSessionTimeStamp: Long?,
    @JsonField("v")
    val version: String,
    @JsonField("n")
    val currentTimeStamp: Long,
    @JsonField("a")
    private val pingCounter: Int? = 0,
    @JsonField("uvar")
    private val userVars: Map<String, String>,
    @JsonField("pvar")
    private val pageVars: Map<String, String>,
    @JsonField("svar")
    private val sessionVars: Map<String, String>,
    @JsonField("useg")
    private val userSegments: List<String>,
    @JsonField("pageType")
    private val pageType: Int,
    @JsonField("uc")
    private val userConsent: Boolean?
)
