/*
 * Holds a place's name and popular name, both nullable, as fragment data.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class LocationFragment(
  val name: String?,
  val popularName: String?
) : Fragment.Data
