/*
 * Holds one editorial fragment's fields: optional video and logo objects and a required
 * live-coverage flag.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

data class EditorialDataFragment(
  val video: Video?,
  val url: String?,
  val logo: Logo?,
  val hasLiveCoverage: Boolean
) : Fragment.Data {
  data class Video(
    val id: Int?
  )

  data class Logo(
    val url: String?
  )
}
