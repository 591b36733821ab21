/*
 * Describes a complete poll: its type, status, titles and colors, voting limit, options, optional
 * header and footer, sharing data and ad identifiers.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Poll(
    val id: String,
    val serviceId: Int? = null,
    val type: PollType,
    val status: PollStatus,
    val header: PollHeader?,
    val pollTitle: String,
    val pollTitleColor: String? = null,
    val pollSubtitle: String,
    val pollSubtitleColor: String? = null,
    val votingLimit: Int,
    val partialEnabled: Boolean,
    val finalEnabled: Boolean,
    val options: List<PollOption>,
    val footer: PollFooter?,
    val linkedPollUrl: String?,
    val adUnit: String?,
    val adAccountId: String?,
    val pollShare: PollShare,
    val image: String,
    val hasLogin: Boolean = false
)
