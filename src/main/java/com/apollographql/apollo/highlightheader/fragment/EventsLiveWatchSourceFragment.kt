/*
 * Holds a watch source's name, description, url, call-to-action text, two logo URLs and
 * transmission id, each nullable so any of them may be missing from the response.
 */
package com.apollographql.apollo.highlightheader.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Fragment

@StabilityInferred(parameters = 1)
public data class EventsLiveWatchSourceFragment(
  public val name: String?,
  public val description: String?,
  public val url: String?,
  public val cta: String?,
  public val officialLogoUrl: String?,
  public val highlightLogoUrl: String?,
  public val transmissionId: Int?
) : Fragment.Data
