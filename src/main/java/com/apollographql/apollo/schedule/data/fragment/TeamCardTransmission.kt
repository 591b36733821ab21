/*
 * Describes a transmission by its required id, with an optional URL, featured video id and four
 * nullable ad settings.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

data class TeamCardTransmission(
  val id: String,
  val url: String?,
  val featuredVideo: FeaturedVideo?,
  val adsData: AdsData?
) : Fragment.Data {
  data class FeaturedVideo(
    val id: Int?
  )

  data class AdsData(
    val adAccountID: String?,
    val adCmsID: String?,
    val adCustomData: String?,
    val adUnit: String?
  )
}
