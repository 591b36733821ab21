/*
 * Converts raw recommendation API entities into domain models, formats durations as short text and
 * maps nested experiment properties through the second make overload.
 */
package com.dortavik.multicontent.domain.recommendation.usecase

import com.dortavik.multicontent.data.entity.recommendation.ApiRawExperimentalProperties
import com.dortavik.multicontent.data.entity.recommendation.ApiRawRecommendation
import com.dortavik.multicontent.domain.ABExperimentalProperties
import com.dortavik.multicontent.domain.RecommendedVideo
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object RecommendedVideoMapper {

    /**
     * Converts milliseconds to a label that shows whole minutes when there are any, otherwise
     * seconds; for example 125000 gives "2 min" and 45000 gives "45 seg", and leftover seconds are
     * dropped.
     */
    private fun mapDuration(duration: Long) =
        duration.toDuration(DurationUnit.MILLISECONDS)
            .toComponents { _, minutes, seconds, _ ->
                if (minutes != 0) {
                    "$minutes min"
                } else {
                    "$seconds seg"
                }
            }

    /**
     * Takes the thumbnail from the m image size and reads the video duration as milliseconds.
     */
    fun make(response: ApiRawRecommendation): RecommendedVideo = RecommendedVideo(
        uniqueIdentifier = response.id,
        videoId = response.content.video.id,
        thumbnail = response.content.image.sizes.m.url,
        title = response.content.title,
        duration = response.let {
            mapDuration(response.content.video.duration)
        },
        abExperimentalProperties = make(response.experimentProperties),
        url = response.content.url,
        convertUrl = response.content.convertUrl
    )


    /**
     * experiment, alternative and trackId pass through unchanged.
     */
    fun make(response: ApiRawExperimentalProperties): ABExperimentalProperties = ABExperimentalProperties(
        experiment = response.experiment,
        alternative = response.alternative,
        trackId = response.trackId
    )
}
