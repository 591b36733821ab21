/*
 * Holds one GraphQL fragment's parsed data: an optional URL, status, info box and competition
 * type, where a status that is present must carry both its identifier and its label.
 */
package com.apollographql.apollo.homelive.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.homelive.type.HomeLiveCompetitionType
import com.apollographql.apollo.homelive.type.HomeLiveStatusIDs

public data class Cobertura(
  public val url: String?,
  public val status: Status?,
  public val infoBox: InfoBox?,
  public val competitionType: HomeLiveCompetitionType?,
) : Fragment.Data {
  public data class Status(
    public val id: HomeLiveStatusIDs,
    public val label: String,
  )

  public data class InfoBox(
    public val header: String?,
    public val title: String?,
  )
}
