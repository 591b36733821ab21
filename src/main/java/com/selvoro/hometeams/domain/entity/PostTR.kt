/*
 * Holds one match-result post, with both teams' names, scores, badges and optional penalty scores
 * plus event metadata, and fills in the overridden members that Post declares.
 */
package com.selvoro.hometeams.domain.entity

/**
 * Only homeTeamName, homeTeamScore, awayTeamName, awayTeamScore and url have no default and must
 * be passed. Every other field defaults to an empty string or false, and sumary is the only
 * nullable field.
 */
data class PostTR(
    val type: String ="",
    val eventTime: String = "",
    val sportBadge: String = "",
    val championship: String = "",
    val status: String = "",
    val gender: String = "",
    val hasPenalty: Boolean = false,

    val homeTeamBadge: String = "",
    val homeTeamName: String,
    val homeTeamScore: String,
    val homeTeamScorePenalty: String = "",

    val awayTeamBadge: String = "",
    val awayTeamName: String,
    val awayTeamScore: String,
    val awayTeamScorePenalty: String = "",

    val url: String,
    val sumary: String? = "",

    override val id: String = "",
    override val imageUrl: String = "",
    override val title: String = "",
    override val imgDescription: String ="",
    override val timeStamp: String = "",
    override val tagTitle: String = "",

):Post()
