/*
 * Holds a fragment's nested championship edition data, where every level, down to the three name
 * strings, may be null.
 */
package com.apollographql.apollo.schedule.data.fragment

public data class ChampionshipData(
  public val championshipEdition: ChampionshipEdition?,
) : com.apollographql.apollo.api.Fragment.Data {
  public data class ChampionshipEdition(
    public val championship: Championship?,
  )

  public data class Championship(
    public val name: String?,
    public val popularName: String?,
    public val alternativeName: String?,
  )
}
