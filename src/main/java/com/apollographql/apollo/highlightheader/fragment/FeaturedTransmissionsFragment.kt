/*
 * Holds one featured transmission as immutable fragment data, with nested data classes for its
 * broadcast status, period, ad settings and featured video.
 */
package com.apollographql.apollo.highlightheader.fragment

import com.apollographql.apollo.api.Fragment

data class FeaturedTransmissionsFragment(
    val id: String,
    val title: String?,
    val url: String?,
    val currentTime: String?,
    val hasPreGame: Boolean?,
    val period: Period?,
    val bannerSource: String?,
    val broadcastStatus: BroadcastStatus,
    val adsData: AdsData?,
    val featuredVideo: FeaturedVideo?
) : Fragment.Data {
  /**
   * The only nested type the parent requires to be non-null, and both of its fields are non-null
   * too.
   */
  data class BroadcastStatus(
      val id: String,
      val label: String
  )

  data class Period(
      val label: String,
      val id: String
  )

  data class AdsData(
      val adAccountID: String?,
      val adCmsID: String?,
      val adCustomData: String?,
      val adUnit: String?
  )

  data class FeaturedVideo(
      val id: Int?,
      val caption: String?,
      val duration: Duration?
  )

  /**
   * Carries only preformatted text, so no numeric length is available here.
   */
  data class Duration(
      val formatted: String
  )
}
