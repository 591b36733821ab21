/*
 * Describes the selection tree of a team's custom-news query, with the news type fixed to TEAM and
 * the filter taken from the id variable. __root leads to customNews, which selects one lastNews
 * list and trendingVideo. Each item in those lists selects a video through its own copy of the
 * video sub-selection, and trendingVideo also selects a sized image. Video fields here come from
 * TeamCustomNewsVideoFragmentSelections. Lists must stay declared after the lists they reference,
 * since object properties initialize in declaration order.
 */
package com.apollographql.apollo.personalization.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.personalization.fragment.selections.SportEventFeedSelections
import com.apollographql.apollo.personalization.fragment.selections.TeamCustomNewsDefaultFeedSelections
import com.apollographql.apollo.personalization.fragment.selections.TeamCustomNewsLiveFeedSelections
import com.apollographql.apollo.personalization.fragment.selections.TeamCustomNewsNewsFeedSelections
import com.apollographql.apollo.personalization.fragment.selections.TeamCustomNewsVideoFeedFragmentSelections
import com.apollographql.apollo.personalization.fragment.selections.TeamCustomNewsVideoFragmentSelections
import com.apollographql.apollo.personalization.type.CustomNews
import com.apollographql.apollo.personalization.type.FeedItem
import com.apollographql.apollo.personalization.type.FeedItemImage
import com.apollographql.apollo.personalization.type.FeedItemVideo
import com.apollographql.apollo.personalization.type.FeedPost
import com.apollographql.apollo.personalization.type.GraphQLInt
import com.apollographql.apollo.personalization.type.GraphQLString
import com.apollographql.apollo.personalization.type.Query

/**
 * Holds only read-only selection lists, initialized once when the object is first used.
 */
@StabilityInferred(parameters = 0)
public object HeartTeamBlockQuerySelections {
  /**
   * Video sub-selection for lastNews items. __typename lets the parser decide whether the
   * FeedItemVideo fragment applies.
   */
  private val video: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FeedItemVideo",
      possibleTypes = listOf("FeedItemVideo")
    ).selections(
      selections = TeamCustomNewsVideoFragmentSelections.__root
    ).build()
  )

  /**
   * Each fragment names one possible type, so an item gets the fragment matching its __typename,
   * plus video. For example, a LiveFeedItem gets the TeamCustomNewsLiveFeed fields, while an item
   * of any other type gets only __typename and video.
   */
  private val lastNews: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DefaultFeedItem",
      possibleTypes = listOf("DefaultFeedItem")
    ).selections(
      selections = TeamCustomNewsDefaultFeedSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NewsFeedItem",
      possibleTypes = listOf("NewsFeedItem")
    ).selections(
      selections = TeamCustomNewsNewsFeedSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveFeedItem",
      possibleTypes = listOf("LiveFeedItem")
    ).selections(
      selections = TeamCustomNewsLiveFeedSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SportEventFeedItem",
      possibleTypes = listOf("SportEventFeedItem")
    ).selections(
      selections = SportEventFeedSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VideoFeedItem",
      possibleTypes = listOf("VideoFeedItem")
    ).selections(
      selections = TeamCustomNewsVideoFeedFragmentSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "video",
      type = FeedItemVideo.type
    ).selections(
      selections = video
    ).build()
  )

  /**
   * Non-null image dimensions and url, requested under trendingVideo with size M.
   */
  private val image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Same shape as video, attached to trendingVideo items.
   */
  private val video1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FeedItemVideo",
      possibleTypes = listOf("FeedItemVideo")
    ).selections(
      selections = TeamCustomNewsVideoFragmentSelections.__root
    ).build()
  )

  /**
   * title, summary and url may be null. image carries the fixed size argument M, which is part of
   * the field's cache identity.
   */
  private val trendingVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "summary",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = FeedItemImage.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(FeedItem.__image_size).value("M").build()
      )
    ).selections(
      selections = image
    ).build(),
    CompiledField.Builder(
      name = "video",
      type = FeedItemVideo.type
    ).selections(
      selections = video1
    ).build()
  )

  /**
   * Only the unaliased lastNews is selected, so no alias is needed. Both lists use a literal limit
   * of 7, and trendingVideo is fixed to device ANDROID.
   */
  private val customNews: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lastNews",
      type = FeedPost.type.list()
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(CustomNews.__lastNews_limit).value(7).build(),
        CompiledArgument.Builder(CustomNews.__lastNews_type).value("ALL").build()
      )
    ).selections(
      selections = lastNews
    ).build(),
    CompiledField.Builder(
      name = "trendingVideo",
      type = FeedItem.type.list()
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(CustomNews.__trendingVideo_device).value("ANDROID").build(),
        CompiledArgument.Builder(CustomNews.__trendingVideo_limit).value(7).build()
      )
    ).selections(
      selections = trendingVideo
    ).build()
  )

  /**
   * filter reads the operation's id variable, while newsType is the literal TEAM, so id is the
   * only variable this tree needs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customNews",
      type = CustomNews.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(Query.__customNews_filter).value(CompiledVariable("id")).build(),
        CompiledArgument.Builder(Query.__customNews_newsType).value("TEAM").build()
      )
    ).selections(
      selections = customNews
    ).build()
  )
}
