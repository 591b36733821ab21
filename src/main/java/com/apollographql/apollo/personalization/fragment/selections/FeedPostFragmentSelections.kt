/*
 * Describes, as a fixed tree of compiled selections, which fields a feed post fragment reads: four
 * nullable text fields and a nested image. __image is declared before __root because object
 * properties initialise in declaration order, so moving it below would leave __root holding a null
 * reference.
 */
package com.apollographql.apollo.personalization.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.type.FeedItemImage
import com.apollographql.apollo.personalization.type.FeedPost
import com.apollographql.apollo.personalization.type.GraphQLInt
import com.apollographql.apollo.personalization.type.GraphQLString

public object FeedPostFragmentSelections {
  /**
   * Width, height and url are all non-null here, unlike every field in __root.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("width", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("height", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("url", GraphQLString.type.notNull()).build()
  )

  /**
   * The image argument is a literal bound to the size argument declared on FeedPost.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("feedType", GraphQLString.type).build(),
    CompiledField.Builder("summary", GraphQLString.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    // image requested in size "M"
    CompiledField.Builder("image", FeedItemImage.type)
      .arguments(listOf(CompiledArgument.Builder(FeedPost.__image_size).value("M").build()))
      .selections(__image)
      .build()
  )
}
