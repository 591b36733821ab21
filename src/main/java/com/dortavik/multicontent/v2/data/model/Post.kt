/*
 * Holds a post's metadata, author details, content blocks and an integer-keyed entity map. Every
 * field except commercial is nullable; commercial ad data is required.
 */
package com.dortavik.multicontent.v2.data.model

import com.dortavik.multicontent.v2.data.entity.Block
import com.dortavik.multicontent.v2.data.entity.BodyDataEntity

data class Post(
    val title: String?,
    val subTitle: String?,
    val authorName: String?,
    val authorBio: String?,
    val authorImage: String?,
    val isAuthor: Boolean?,
    val location: String?,
    val newsroom: String?,
    val issued: String?,
    val modified: String?,
    val blocks: List<Block>?,
    val entityMap: Map<Int, BodyDataEntity>?,
    val commercial: PostCommercial
)
