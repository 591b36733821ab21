/*
 * Holds the nullable name, cta and logo URL strings of a fragment.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

data class TeamCardLiveSource(
  val name: String?,
  val cta: String?,
  val officialLogoUrl: String?
) : Fragment.Data
