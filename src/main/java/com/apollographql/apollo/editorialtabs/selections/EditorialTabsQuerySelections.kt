/*
 * Lays out the EditorialTabs query as nested field trees: editorialByURL with a url variable, then
 * an editorial's title, color and tabs, then each tab's title, type and link. Inner lists are
 * attached through selections(), which leaves __root as the one public tree.
 */
package com.apollographql.apollo.editorialtabs.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.editorialtabs.type.Editorial
import com.apollographql.apollo.editorialtabs.type.GraphQLString
import com.apollographql.apollo.editorialtabs.type.Query
import com.apollographql.apollo.editorialtabs.type.Tab
import com.apollographql.apollo.editorialtabs.type.TabType

object EditorialTabsQuerySelections {
  /**
   * This is declared first because object properties initialize top to bottom, and a lower
   * position would pass a still-null list to selections().
   */
  private val __tabs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = TabType.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "link",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * tabs has no notNull() on the list or its items, so either may be null, unlike the scalars
   * beside it.
   */
  private val __editorialByURL: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "tabs",
      type = Tab.type.list()
    )
    .selections(__tabs)
    .build()
  )

  /**
   * The url argument reads the operation variable named url rather than a literal value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "editorialByURL",
      type = Editorial.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__editorialByURL_url)
      .value(CompiledVariable("url"))
      .build()
    ))
    .selections(__editorialByURL)
    .build()
  )
}
