/*
 * Holds the ContestantAthlete fragment result: a popular name and an optional represented side
 * whose flag has PNG (x2) and SVG URLs.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

data class ContestantAthlete(
  val popularName: String,
  val represents: Represents?
) : Fragment.Data {
  data class Represents(
    val flag: Flag
  )

  data class Flag(
    val png: Png,
    val svg: Svg
  )

  data class Png(
    val x2: X2
  )

  data class X2(
    val url: String
  )

  data class Svg(
    val url: String
  )
}
