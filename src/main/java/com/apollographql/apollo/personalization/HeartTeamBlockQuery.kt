/*
 * Declares a GraphQL query that fetches a team's custom news for one id: up to seven latest feed
 * items of mixed types and up to seven trending videos. The query object supplies its operation
 * id, text and name. It hands variable writing to a variables adapter and response reading to a
 * response adapter. Parsed data fills the nested data classes below, starting at Data.
 */
package com.apollographql.apollo.personalization

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.personalization.adapter.HeartTeamBlockQuery_ResponseAdapter
import com.apollographql.apollo.personalization.adapter.HeartTeamBlockQuery_VariablesAdapter
import com.apollographql.apollo.personalization.fragment.SportEventFeed
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFragment
import com.apollographql.apollo.personalization.selections.HeartTeamBlockQuerySelections

/**
 * The id becomes the required $id variable, passed as the customNews filter with newsType TEAM.
 */
data class HeartTeamBlockQuery(
  val id: String
) : Query<HeartTeamBlockQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The withDefaultValues flag is passed through unchanged; the adapter decides what it writes.
    HeartTeamBlockQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * The obj() call wraps the generated Data adapter as an object adapter for the response's data
   * object.
   */
  override fun adapter(): Adapter<Data> = HeartTeamBlockQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the selection tree for the data root, typed as the schema's Query type, from the
   * precompiled selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.personalization.type.Query.type
  ).selections(HeartTeamBlockQuerySelections.__root).build()

  data class Data(
    val customNews: CustomNews?
  ) : Query.Data

  data class CustomNews(
    val lastNews: List<LastNew?>?,
    val trendingVideo: List<TrendingVideo?>?
  )

  /**
   * One lastNews entry. Each fragment field is nullable because each fragment in the document has
   * its own type condition, such as DefaultFeedItem or NewsFeedItem.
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

  data class TrendingVideo(
    val title: String?,
    val summary: String?,
    val url: String?,
    val image: Image?,
    val video: Video1?
  )

  /**
   * Holds the video selected under a lastNews item.
   */
  data class Video(
    val __typename: String,
    val teamCustomNewsVideoFragment: TeamCustomNewsVideoFragment
  )

  /**
   * Dimensions and url of the image requested with size M for a trending video.
   */
  data class Image(
    val width: Int,
    val height: Int,
    val url: String
  )

  /**
   * Same shape as Video, but read from trendingVideo.video, a separate selection path in the
   * document.
   */
  data class Video1(
    val __typename: String,
    val teamCustomNewsVideoFragment: TeamCustomNewsVideoFragment
  )

  companion object {
    /**
     * Returned by id() as the fixed identifier of this operation.
     */
    const val OPERATION_ID: String =
        "64c13f65940830a9d44d64c93970926449767751fc33f7ec19a54b88d37c04b6"

    /**
     * The getter returns the same literal on every call. Each ${'$'} writes a literal dollar sign
     * so that Kotlin does not read $id as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query HeartTeamBlockQuery(${'$'}id: String!) { customNews(newsType: TEAM, filter: ${'$'}id) { lastNews(limit: 7, type: ALL) { __typename ...TeamCustomNewsDefaultFeed ...TeamCustomNewsNewsFeed ...TeamCustomNewsLiveFeed ...sportEventFeed ...TeamCustomNewsVideoFeedFragment video { __typename ...TeamCustomNewsVideoFragment } } trendingVideo(limit: 7, device: ANDROID) { title summary url image(size: M) { width height url } video { __typename ...TeamCustomNewsVideoFragment } } } }  fragment TeamCustomNewsDefaultFeed on DefaultFeedItem { title feedType url summary image(size: M) { url } }  fragment TeamCustomNewsNewsFeed on NewsFeedItem { title postTitle feedType url summary image(size: M) { url } }  fragment TeamCustomNewsLiveFeed on LiveFeedItem { title postTitle feedType isLive url summary image(size: M) { url } }  fragment team on FeedItemTeam { name score penalties shortName id logoUrl }  fragment sportEventFeed on SportEventFeedItem { title url image(size: M) { url } summary feedType match { id championship status description title spectors url homeTeam { __typename ...team } awayTeam { __typename ...team } } }  fragment TeamCustomNewsVideoFeedFragment on VideoFeedItem { title postTitle feedType summary url image(size: M) { url } }  fragment TeamCustomNewsVideoFragment on FeedItemVideo { id url duration }"

    const val OPERATION_NAME: String = "HeartTeamBlockQuery"
  }
}
