/*
 * Converts the trend list returned by the recommendation endpoint into domain objects, one per
 * trend in the same order. Each object gets an ExperimentProperties and a content part, both built
 * even when the source data is absent, so callers read null fields instead of null objects.
 */
package com.dortavik.feedcore.domain

import com.dortavik.feedcore.data.entity.Trend
import com.dortavik.feedcore.domain.model.ExperimentProperties
import com.dortavik.feedcore.domain.model.PostRecommendedContent
import com.dortavik.feedcore.domain.model.PostRecommendedObjectDomain

object RecommendationMapper {

    /**
     * The trend's type is copied twice, into the object and into its content; the image uses the M
     * size, and an empty input gives an empty list.
     */
    fun postTrendList(recommendationResponse: List<Trend>): List<PostRecommendedObjectDomain> {
        val trendList = mutableListOf<PostRecommendedObjectDomain>()

        for (recommendation in recommendationResponse) {
            trendList.add(PostRecommendedObjectDomain(
                type = recommendation.type,
                experimentProperties = ExperimentProperties(
                    experiment = recommendation.experimentProperties?.experiment,
                    alternative = recommendation.experimentProperties?.alternative,
                    trackId = recommendation.experimentProperties?.trackId
                ),
                content = PostRecommendedContent(
                    trendTitle = recommendation.contentExternalData?.title,
                    url = recommendation.contentExternalData?.url,
                    section = recommendation.contentExternalData?.section,
                    type = recommendation.type,
                    imageUrl = recommendation.contentExternalData?.image?.sizes?.M?.url,
                    convertUrl = recommendation.contentExternalData?.convertUrl
                )
            ))
        }

        return trendList
    }
}
