/*
 * Holds four optional advertising strings as one immutable fragment value, filled by the response
 * adapter below.
 */
package com.apollographql.apollo.confront.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

@StabilityInferred(parameters = 1)
data class AdsData(
  val adUnit: String?,
  val adCmsID: String?,
  val adCustomData: String?,
  val adAccountID: String?
) : Fragment.Data
