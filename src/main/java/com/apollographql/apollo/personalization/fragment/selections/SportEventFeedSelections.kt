/*
 * Builds the selection tree for a sport event feed item: top-level text fields, an image at size M
 * with only its url, and a match object. Each of the match's two team fields selects __typename
 * plus the FeedItemTeam fragment, whose body is TeamSelections.__root. Lists are declared
 * innermost first, because object properties initialise in order and a list read before its
 * initialiser ran would be null.
 */
package com.apollographql.apollo.personalization.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.type.FeedItemImage
import com.apollographql.apollo.personalization.type.FeedItemMatch
import com.apollographql.apollo.personalization.type.FeedItemTeam
import com.apollographql.apollo.personalization.type.GraphQLInt
import com.apollographql.apollo.personalization.type.GraphQLString
import com.apollographql.apollo.personalization.type.SportEventFeedItem

public object SportEventFeedSelections {
  /**
   * Only url is selected from the image, and it is non-null.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  // both teams reuse the FeedItemTeam fragment from TeamSelections
  private val __homeTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("FeedItemTeam", listOf("FeedItemTeam"))
      .selections(TeamSelections.__root)
      .build()
  )

  /**
   * Identical to __homeTeam. __typename sits beside the fragment so the reader can compare the
   * object's type with the fragment's possible types, here only FeedItemTeam.
   */
  private val __awayTeam: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("FeedItemTeam", listOf("FeedItemTeam"))
      .selections(TeamSelections.__root)
      .build()
  )

  /**
   * Every match field is nullable, including both team objects, so a match may arrive with neither
   * team filled in.
   */
  private val __match: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLInt.type).build(),
    CompiledField.Builder("championship", GraphQLString.type).build(),
    CompiledField.Builder("status", GraphQLString.type).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("spectors", GraphQLInt.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("homeTeam", FeedItemTeam.type).selections(__homeTeam).build(),
    CompiledField.Builder("awayTeam", FeedItemTeam.type).selections(__awayTeam).build()
  )

  /**
   * The image argument binds to SportEventFeedItem.__image_size rather than FeedPost's, though the
   * value "M" is the same.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("image", FeedItemImage.type)
      .arguments(listOf(CompiledArgument.Builder(SportEventFeedItem.__image_size).value("M").build()))
      .selections(__image)
      .build(),
    CompiledField.Builder("summary", GraphQLString.type).build(),
    CompiledField.Builder("feedType", GraphQLString.type).build(),
    CompiledField.Builder("match", FeedItemMatch.type).selections(__match).build()
  )
}
