/*
 * Holds the three nullable strings a response fragment yields, serving as that fragment's parsed
 * data.
 */
package com.apollographql.apollo.schedule.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

@StabilityInferred(parameters = 1)
data class LiveWatchSourcesData(
  val name: String?,
  val cta: String?,
  val officialLogoUrl: String?,
) : Fragment.Data
