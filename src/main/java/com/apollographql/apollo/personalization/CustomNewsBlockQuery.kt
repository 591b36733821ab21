/*
 * Defines a GraphQL query that fetches a personalized news block for a given news type and filter,
 * along with the Kotlin types its response is read into. The query object holds the two variables
 * and hands them to the variables adapter when a request is built. It also supplies the operation
 * id, text and name that the Apollo runtime sends. Responses are parsed by the response adapter
 * into a Data tree whose customNews node holds a URL and four lists, each requested with a limit
 * of seven.
 */
package com.apollographql.apollo.personalization

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.personalization.adapter.CustomNewsBlockQuery_ResponseAdapter
import com.apollographql.apollo.personalization.adapter.CustomNewsBlockQuery_VariablesAdapter
import com.apollographql.apollo.personalization.fragment.FeedPostFragment
import com.apollographql.apollo.personalization.fragment.SportEventFeed
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment
import com.apollographql.apollo.personalization.fragment.VideoFragment
import com.apollographql.apollo.personalization.selections.CustomNewsBlockQuerySelections
import com.apollographql.apollo.personalization.type.BlockNewsType

/**
 * Both properties are non-null because the operation text declares $newsType and $filter as
 * required (BlockNewsType! and String!).
 */
data class CustomNewsBlockQuery(
  val newsType: BlockNewsType,
  val filter: String
) : Query<CustomNewsBlockQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID constant, so every instance reports the same id whatever its
   * variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writing variables is delegated to the variables adapter, with this instance passed as the
    // source of newsType and filter.
    CustomNewsBlockQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() turns the Data object adapter into an Adapter<Data> that the runtime uses to read the
   * response JSON.
   */
  override fun adapter(): Adapter<Data> = CustomNewsBlockQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree from the root "data" field, typed as the schema's Query type,
   * using the selections object for this operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.personalization.type.Query.type
  ).selections(CustomNewsBlockQuerySelections.__root)
  .build()

  data class Data(
    val customNews: CustomNews?
  ) : Query.Data

  /**
   * lastNews, lastVideos and lastLiveItems all come from the same lastNews field, aliased and
   * requested with type ALL, VIDEOS and LIVE respectively.
   */
  data class CustomNews(
    val urlNews: String?,
    val lastNews: List<LastNew?>?,
    val lastVideos: List<LastVideo?>?,
    val lastLiveItems: List<LastLiveItem?>?,
    val trendingVideo: List<TrendingVideo?>?
  )

  /**
   * Each fragment applies to one concrete item type (DefaultFeedItem, NewsFeedItem, and so on).
   * For that reason every fragment property is nullable, and __typename shows which one matches.
   */
  data class LastNew(
    val __typename: String,
    val video: Video?,
    val teamCustomNewsDefaultFeed: TeamCustomNewsDefaultFeed?,
    val teamCustomNewsNewsFeed: TeamCustomNewsNewsFeed?,
    val teamCustomNewsLiveFeed: TeamCustomNewsLiveFeed?,
    val sportEventFeed: SportEventFeed?,
    val teamCustomNewsVideoFeedFragment: TeamCustomNewsVideoFeedFragment?
  )

  /**
   * feedPostFragment is declared non-null here, unlike the per-type fragments in LastNew, because
   * every item in this list is expected to be a FeedPost.
   */
  data class LastVideo(
    val __typename: String,
    val video: Video1?,
    val feedPostFragment: FeedPostFragment
  )

  data class LastLiveItem(
    val __typename: String,
    val video: Video2?,
    val feedPostFragment: FeedPostFragment
  )

  data class TrendingVideo(
    val title: String?,
    val summary: String?,
    val url: String?,
    val image: Image?,
    val video: Video3?
  )

  data class Video(
    val __typename: String,
    val videoFragment: VideoFragment
  )

  /**
   * Only trendingVideo images request width and height. Feed fragment images (except
   * FeedPostFragment) select url alone.
   */
  data class Image(
    val width: Int,
    val height: Int,
    val url: String
  )

  /**
   * Video1, Video2 and Video3 have the same shape as Video, but each is its own class for a
   * separate selection path.
   */
  data class Video1(
    val __typename: String,
    val videoFragment: VideoFragment
  )

  data class Video2(
    val __typename: String,
    val videoFragment: VideoFragment
  )

  data class Video3(
    val __typename: String,
    val videoFragment: VideoFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "a5deb9cf53655e79c9ffe8a1c6e0f835bbd7f514d33ef9b1d4f1f4805ffa4d6f"

    /**
     * Variable references in the text are escaped with a backslash so that Kotlin does not treat
     * them as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query CustomNewsBlockQuery(\$newsType: BlockNewsType!, \$filter: String!) { customNews(newsType: \$newsType, filter: \$filter) { urlNews lastNews(limit: 7, type: ALL) { __typename ...TeamCustomNewsDefaultFeed ...TeamCustomNewsNewsFeed ...TeamCustomNewsLiveFeed ...sportEventFeed ...TeamCustomNewsVideoFeedFragment video { __typename ...VideoFragment } } lastVideos: lastNews(limit: 7, type: VIDEOS) { __typename ...FeedPostFragment video { __typename ...VideoFragment } } lastLiveItems: lastNews(limit: 7, type: LIVE) { __typename ...FeedPostFragment video { __typename ...VideoFragment } } trendingVideo(limit: 7, device: ANDROID) { title summary url image(size: M) { width height url } video { __typename ...VideoFragment } } } }  fragment TeamCustomNewsDefaultFeed on DefaultFeedItem { title feedType url summary image(size: M) { url } }  fragment TeamCustomNewsNewsFeed on NewsFeedItem { title postTitle feedType url summary image(size: M) { url } }  fragment TeamCustomNewsLiveFeed on LiveFeedItem { title postTitle feedType isLive url summary image(size: M) { url } }  fragment team on FeedItemTeam { name score penalties shortName id logoUrl }  fragment sportEventFeed on SportEventFeedItem { title url image(size: M) { url } summary feedType match { id championship status description title spectors url homeTeam { __typename ...team } awayTeam { __typename ...team } } }  fragment TeamCustomNewsVideoFeedFragment on VideoFeedItem { title postTitle feedType summary url image(size: M) { url } }  fragment VideoFragment on FeedItemVideo { id duration kind url previewUrl }  fragment FeedPostFragment on FeedPost { title feedType summary url image(size: M) { width height url } }"

    const val OPERATION_NAME: String = "CustomNewsBlockQuery"
  }
}
