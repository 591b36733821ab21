/*
 * Describes the fields a live-events query asks for, as nested lists of compiled fields and
 * fragments, with `__root` as the only public entry. From the root, `featuredTransmissions` leads
 * to a list of events. Each event has strings, a headline, a sized portrait image and a
 * transmission union. The union is split by `__typename` into two type-conditioned fragments.
 * Kotlin runs object initializers from top to bottom, so each private list must be declared above
 * the list that uses it, or that list would capture null.
 */
package com.apollographql.apollo.homelive.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.compat.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.homelive.fragment.selections.CoberturaSelections
import com.apollographql.apollo.homelive.fragment.selections.TrSelections
import com.apollographql.apollo.homelive.type.GraphQLString
import com.apollographql.apollo.homelive.type.HomeLive
import com.apollographql.apollo.homelive.type.HomeLiveEvent
import com.apollographql.apollo.homelive.type.HomeLiveHeadLine
import com.apollographql.apollo.homelive.type.HomeLiveTransmissionSource
import com.apollographql.apollo.homelive.type.Image

object LiveEventsQuerySelections {
  
   /**
    * The headline's link and title are both nullable strings.
    */
   private val __headline = listOf(
    CompiledField.Builder(
        name = "link", 
        type = GraphQLString.type 
    ).build()
,
    CompiledField.Builder(
        name = "title", 
        type = GraphQLString.type 
    ).build()
)

   /**
    * The image object itself may be null, but when it is present its `url` is non-null.
    */
   private val __portraitImage = listOf(
    CompiledField.Builder(
        name = "url", 
        type = CompiledGraphQL._notNull(GraphQLString.type) 
    ).build()
)

   /**
    * `__typename` lets the response be matched to a fragment. Each fragment lists exactly one
    * possible type, equal to its type condition. The fragment bodies come from `TrSelections` and
    * `CoberturaSelections`.
    */
   private val __transmission = listOf(
    CompiledField.Builder(
        name = "__typename", 
        type = CompiledGraphQL._notNull(GraphQLString.type) 
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = "TRTransmission",
        possibleTypes = listOf("TRTransmission")
    )
        .selections(
            selections = TrSelections.__root
        )
        .build(), 
    CompiledFragment.Builder(
        typeCondition = "HomeLiveDefaultTransmission",
        possibleTypes = listOf("HomeLiveDefaultTransmission")
    )
        .selections(
            selections = CoberturaSelections.__root
        )
        .build()
)

   /**
    * Every event field is nullable except `transmission`.
    */
   private val __events = listOf(
    CompiledField.Builder(
        name = "header", 
        type = GraphQLString.type 
    ).build(), 
    CompiledField.Builder(
        name = "title", 
        type = GraphQLString.type 
    ).build(), 
    CompiledField.Builder(
        name = "date", 
        type = GraphQLString.type 
    ).build(), 
    CompiledField.Builder(
        name = "headline", 
        type = HomeLiveHeadLine.type
    )
        .selections(
            selections = __headline
        )
        .build(), 
    CompiledField.Builder(
        name = "portraitImage", 
        type = Image.type
    )
        .arguments(listOf(
                CompiledArgument.Builder(HomeLiveEvent.__portraitImage_size).value("x640").build()
            ))
        .selections(
            selections = __portraitImage
        )
        .build(), 
    CompiledField.Builder(
        name = "transmission", 
        type = CompiledGraphQL._notNull(HomeLiveTransmissionSource.type) 
    )
        .selections(
            selections = __transmission
        )
        .build()
)

   /**
    * `events` is wrapped non-null, then list, then non-null. Neither the list nor any element in
    * it may be null.
    */
   private val __featuredTransmissions = listOf(
    CompiledField.Builder(
        name = "__typename", 
        type = CompiledGraphQL._notNull(GraphQLString.type) 
    ).build(), 
    CompiledField.Builder(
        name = "events", 
        type = CompiledGraphQL._notNull(CompiledGraphQL._list_2(CompiledGraphQL._notNull(HomeLiveEvent.type))) 
    )
        .selections(
            selections = __events
        )
        .build()
)
  
  /**
   * `featuredTransmissions` itself is nullable, so a response without it is still valid.
   */
  val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
        name = "featuredTransmissions", 
        type = HomeLive.type
    )
        .selections(
            selections = __featuredTransmissions
        )
        .build()
  )
}
