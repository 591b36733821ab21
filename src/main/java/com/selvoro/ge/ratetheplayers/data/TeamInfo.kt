/*
 * Bundles a team's names, badge URL and editorial colors typed by the GiveYourRatingQuery result;
 * all optional.
 */
package com.selvoro.ge.ratetheplayers.data

import com.apollographql.apollo.ratetheplayers.data.GiveYourRatingQuery

data class TeamInfo(
    val name: String? = null,
    val popularName: String? = null,
    val editorialColors: GiveYourRatingQuery.EditorialColors? = null,
    val badgeUrl: String? = null
)
