/*
 * Holds a team's fields as parsed from a GraphQL fragment; abbreviation, colors and each color may
 * be null.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Fragment

data class TeamDetails(
    val id: Int,
    val slug: String,
    val popularName: String,
    val abbreviation: String?,
    val badgePng: String,
    val badgeSvg: String,
    val colors: Colors?
) : Fragment.Data {
    data class Colors(
        val primary: String?,
        val secondary: String?,
        val tertiary: String?
    )
}
