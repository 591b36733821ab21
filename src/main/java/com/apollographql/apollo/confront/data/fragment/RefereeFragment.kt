package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Both fields are nullable, so either may be absent for a referee.
 */
data class RefereeFragment(
  /**
   * The name of the referee
   */
  val name: String?,
  /**
   * The name referees are most commonly called.
   */
  val popularName: String?
) : Fragment.Data
