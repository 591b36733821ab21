/*
 * Holds one video's data; only id is required, and the rest may be null.
 */
package com.apollographql.apollo.personalization.fragment

import com.apollographql.apollo.api.Fragment

data class VideoFragment(
  val id: Int,
  val duration: Int?,
  val kind: String?,
  val url: String?,
  val previewUrl: String?,
) : Fragment.Data
