/*
 * Mutable container pairing raw data-layer and utag data with a multicontent slug and id; equality
 * compares all four.
 */
package com.dortavik.multicontent.domain

import com.dortavik.multicontent.data.entity.ApiRawPostDataLayer
import com.dortavik.multicontent.data.entity.ApiRawPostUtagData

data class AnalyticsData(
    var dataLayer: ApiRawPostDataLayer,
    var utagData: ApiRawPostUtagData,
    var multicontentSlug: String,
    var multicontentId: String
)
