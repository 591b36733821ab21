/*
 * Holds a ceremony event's GraphQL fragment result as immutable data classes; only ceremony is
 * required, and wrappers pair a __typename with another fragment's data.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Fragment

public data class CeremonyEventData(
  public val esporte: Esporte?,
  public val categoria: Categoria?,
  public val editorialData: EditorialData?,
  public val ceremony: Ceremony,
) : Fragment.Data {
  public data class Ceremony(
    public val title: String?,
    public val startHour: String?,
    public val liveWatchSources: List<LiveWatchSource?>?,
  )

  public data class EditorialData(
    public val __typename: String,
    public val editorialDataFragment: EditorialDataFragment,
  )

  /**
   * The list and each of its entries may be null, so callers must handle a missing list and null
   * elements separately.
   */
  public data class LiveWatchSource(
    public val __typename: String,
    public val liveWatchSourcesData: LiveWatchSourcesData,
  )

  public data class Esporte(
    public val name: String,
  )

  public data class Categoria(
    public val name: String,
  )
}
