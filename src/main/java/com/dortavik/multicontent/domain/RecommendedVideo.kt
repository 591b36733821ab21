/*
 * Carries one recommended video's id, display fields, links and experiment properties as a list
 * item keyed by its unique identifier.
 */
package com.dortavik.multicontent.domain

import com.selvoro.draftjssdk.datatypeslocal.GenericItem

data class RecommendedVideo(
    override val uniqueIdentifier: String,
    val videoId: Long,
    val thumbnail: String,
    val title: String,
    val duration: String,
    val abExperimentalProperties: ABExperimentalProperties,
    val url: String,
    val convertUrl: String
) : GenericItem
