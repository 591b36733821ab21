/*
 * Describes the selection set of a custom-news query as a tree of compiled fields and fragments,
 * which Apollo uses to map the response and its normalized cache records without the query text.
 * The tree is built from the leaves up: video and image feed the lastNews variants and
 * trendingVideo, those feed customNews, and customNews feeds the public __root. Only __root is
 * read from outside. It binds the filter and newsType variables, while every nested argument is a
 * fixed literal. Object properties initialize in declaration order, so each list must stay
 * declared after every list it references, or it would be read as null.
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
import com.apollographql.apollo.personalization.fragment.selections.FeedPostFragmentSelections
import com.apollographql.apollo.personalization.fragment.selections.SportEventFeedSelections
import com.apollographql.apollo.personalization.fragment.selections.TeamCustomNewsDefaultFeedSelections
import com.apollographql.apollo.personalization.fragment.selections.TeamCustomNewsLiveFeedSelections
import com.apollographql.apollo.personalization.fragment.selections.TeamCustomNewsNewsFeedSelections
import com.apollographql.apollo.personalization.fragment.selections.TeamCustomNewsVideoFeedFragmentSelections
import com.apollographql.apollo.personalization.fragment.selections.VideoFragmentSelections
import com.apollographql.apollo.personalization.type.CustomNews
import com.apollographql.apollo.personalization.type.FeedItem
import com.apollographql.apollo.personalization.type.FeedItemImage
import com.apollographql.apollo.personalization.type.FeedItemVideo
import com.apollographql.apollo.personalization.type.FeedPost
import com.apollographql.apollo.personalization.type.GraphQLInt
import com.apollographql.apollo.personalization.type.GraphQLString
import com.apollographql.apollo.personalization.type.Query

/**
 * Holds only read-only selection lists, built once when the object is first used and never changed
 * afterwards.
 */
@StabilityInferred(parameters = 0)
public object CustomNewsBlockQuerySelections {
  /**
   * Video sub-selection for lastNews items. __typename is requested so the parser can tell whether
   * the FeedItemVideo fragment applies, and that fragment takes its fields from
   * VideoFragmentSelections.__root.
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
      selections = VideoFragmentSelections.__root
    ).build()
  )

  /**
   * Selections for the unaliased lastNews list. Each fragment names a single possible type, so an
   * item gets only the fragment whose type matches its __typename. For example, a NewsFeedItem
   * gets __typename, the TeamCustomNewsNewsFeed fields and video, while an item of any other type
   * gets only __typename and video. video is selected at this level, so every item requests it
   * whatever its type.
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
   * Same shape as video, kept as a separate list because it hangs under the lastVideos alias
   * through lastNews1.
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
      selections = VideoFragmentSelections.__root
    ).build()
  )

  /**
   * Selections for the lastVideos alias. Unlike lastNews, a single FeedPost fragment lists all
   * five concrete item types as possible types. Any item with one of those __typename values
   * therefore receives the whole FeedPostFragment field set plus video.
   */
  private val lastNews1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FeedPost",
      possibleTypes = listOf("DefaultFeedItem", "LiveFeedItem", "NewsFeedItem", "SportEventFeedItem",
          "VideoFeedItem")
    ).selections(
      selections = FeedPostFragmentSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "video",
      type = FeedItemVideo.type
    ).selections(
      selections = video1
    ).build()
  )

  /**
   * Same shape as video, used under the lastLiveItems alias through lastNews2.
   */
  private val video2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FeedItemVideo",
      possibleTypes = listOf("FeedItemVideo")
    ).selections(
      selections = VideoFragmentSelections.__root
    ).build()
  )

  /**
   * Selections for the lastLiveItems alias, matching lastNews1 but wired to video2. The three
   * lastNews fields in customNews differ only in their type argument, their alias and these lists.
   */
  private val lastNews2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FeedPost",
      possibleTypes = listOf("DefaultFeedItem", "LiveFeedItem", "NewsFeedItem", "SportEventFeedItem",
          "VideoFeedItem")
    ).selections(
      selections = FeedPostFragmentSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "video",
      type = FeedItemVideo.type
    ).selections(
      selections = video2
    ).build()
  )

  /**
   * Image leaf fields for trendingVideo. All three are declared non-null, unlike the nullable text
   * fields beside image.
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
   * Same shape as video, used for the video of each trendingVideo item.
   */
  private val video3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FeedItemVideo",
      possibleTypes = listOf("FeedItemVideo")
    ).selections(
      selections = VideoFragmentSelections.__root
    ).build()
  )

  /**
   * Per-item selections of trendingVideo. title, summary and url are nullable. image is requested
   * with the fixed size argument M, and because arguments are part of a field's cache identity,
   * another size would be stored as a separate entry.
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
      selections = video3
    ).build()
  )

  /**
   * Fields under customNews. lastNews is selected three times with different type arguments, and
   * GraphQL cannot merge one response key that carries differing arguments. Two of the copies
   * therefore use the aliases lastVideos and lastLiveItems and arrive under those keys, while the
   * cache still records each one by field name plus arguments. Each list is capped by a literal
   * limit of 7, and trendingVideo is fixed to device ANDROID.
   */
  private val customNews: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "urlNews",
      type = GraphQLString.type
    ).build(),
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
      name = "lastNews",
      type = FeedPost.type.list()
    ).alias("lastVideos").arguments(
      arguments = listOf(
        CompiledArgument.Builder(CustomNews.__lastNews_limit).value(7).build(),
        CompiledArgument.Builder(CustomNews.__lastNews_type).value("VIDEOS").build()
      )
    ).selections(
      selections = lastNews1
    ).build(),
    CompiledField.Builder(
      name = "lastNews",
      type = FeedPost.type.list()
    ).alias("lastLiveItems").arguments(
      arguments = listOf(
        CompiledArgument.Builder(CustomNews.__lastNews_limit).value(7).build(),
        CompiledArgument.Builder(CustomNews.__lastNews_type).value("LIVE").build()
      )
    ).selections(
      selections = lastNews2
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
   * Entry point read by the operation. filter and newsType are CompiledVariable values, resolved
   * from the operation's variables when the selections are used, so the same tree serves any
   * filter and news type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customNews",
      type = CustomNews.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(Query.__customNews_filter).value(CompiledVariable("filter")).build(),
        CompiledArgument.Builder(Query.__customNews_newsType).value(CompiledVariable("newsType")).build()
      )
    ).selections(
      selections = customNews
    ).build()
  )
}
