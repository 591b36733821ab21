/*
 * Holds a match athlete's data as Fragment.Data plus a chain of substitutes, each level nesting
 * the same base fragment and a nullable link to the next, going at most five levels below the
 * root.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class MatchAthleteFragment(
  val __typename: String,
  val substitutedBy: SubstitutedBy?,
  val matchAthleteBaseFragment: MatchAthleteBaseFragment,
) : Fragment.Data {
  data class SubstitutedBy(
    val __typename: String,
    val substitutedBy: SubstitutedBy1?,
    val matchAthleteBaseFragment: MatchAthleteBaseFragment,
  )

  data class SubstitutedBy1(
    val __typename: String,
    val substitutedBy: SubstitutedBy2?,
    val matchAthleteBaseFragment: MatchAthleteBaseFragment,
  )

  data class SubstitutedBy2(
    val __typename: String,
    val substitutedBy: SubstitutedBy3?,
    val matchAthleteBaseFragment: MatchAthleteBaseFragment,
  )

  data class SubstitutedBy3(
    val __typename: String,
    val substitutedBy: SubstitutedBy4?,
    val matchAthleteBaseFragment: MatchAthleteBaseFragment,
  )

  /**
   * Deepest level: it has no substitutedBy field, so no substitute beyond this one can be
   * represented.
   */
  data class SubstitutedBy4(
    val __typename: String,
    val matchAthleteBaseFragment: MatchAthleteBaseFragment,
  )
}
