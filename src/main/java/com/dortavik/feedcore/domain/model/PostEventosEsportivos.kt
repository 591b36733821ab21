/*
 * Holds one sports match as a feed post: the fields common to every Post, plus home and away team
 * name, score, short name, crest and penalties, match status, spectators, summary and highlights,
 * all kept as nullable strings or lists.
 */
package com.dortavik.feedcore.domain.model

import com.dortavik.feedcore.data.entity.Highlights

/**
 * The Post constructor gets id, metadata, chapeu, title, description and imageUrl by position, so
 * that order must match Post's parameters, while the later fields go by name. regularItem is
 * overridden here but not passed to Post.
 */
data class PostEventosEsportivos(
    override val id: String?,
    override var chapeu: String?,
    override var title: String?,
    override var description: String?,
    override var imageUrl: String?,
    override var metadata: String?,
    override var url: String?,
    override var video: Video?,
    override var aggregatedPosts: List<PostAgregado>?,

    var homeTeamName: String?,
    var homeTeamScore: String?,
    var homeTeamShortName: String?,
    var homeTeamCrest: String?,
    var homeTeamPenalties: String?,
    var awayTeamName: String?,
    var awayTeamScore: String?,
    var awayTeamShortName: String?,
    var awayTeamCrest: String?,
    var awayTeamPenalties: String?,
    var status: String?,
    var spectators: String?,
    var summary: String?,
    var highlights: List<Highlights>?,
    override var type: String?,
    override var section: String?,
    override val regularItem: Boolean
) : Post(
    id,
    metadata,
    chapeu,
    title,
    description,
    imageUrl,
    url = url,
    video = video,
    aggregatedPosts = aggregatedPosts,
    type = type,
    section = section
)
