/*
 * Converts the JSON response of CustomNewsBlockQuery into its Kotlin model and back, with one
 * Adapter object for each nested selection. Data reads customNews through CustomNews, which passes
 * each list entry to LastNew, LastVideo, LastLiveItem or TrendingVideo, and those reach the Video
 * variants and Image. Each fromJson collects the fields named in RESPONSE_NAMES into local
 * variables. When fragment adapters must parse the same object, it then calls rewind to read that
 * object again, which needs the caller to have wrapped the adapter with obj(true) so the object is
 * buffered. Each toJson writes the fields in the same order and lets fragment adapters add their
 * fields to the object already open.
 */
package com.apollographql.apollo.personalization.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.personalization.CustomNewsBlockQuery
import com.apollographql.apollo.personalization.fragment.FeedPostFragmentImpl_ResponseAdapter
import com.apollographql.apollo.personalization.fragment.SportEventFeed
import com.apollographql.apollo.personalization.fragment.SportEventFeedImpl_ResponseAdapter
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeed
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsDefaultFeedImpl_ResponseAdapter
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeed
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsLiveFeedImpl_ResponseAdapter
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeed
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsNewsFeedImpl_ResponseAdapter
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragment
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFeedFragmentImpl_ResponseAdapter
import com.apollographql.apollo.personalization.fragment.VideoFragmentImpl_ResponseAdapter

object CustomNewsBlockQuery_ResponseAdapter {
  object Data : Adapter<CustomNewsBlockQuery.Data> {
    /**
     * The position of a name in this list is the value selectName returns, so the branches of the
     * when below must keep the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("customNews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomNewsBlockQuery.Data {
      var _customNews: CustomNewsBlockQuery.CustomNews? = null
      // Reads field after field until selectName returns a value with no branch, which ends the
      // loop and leaves any unread field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // CustomNews never calls rewind, so the plain unbuffered obj() is enough, and a JSON
          // null gives a null customNews.
          0 -> _customNews = CustomNews.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no customNews key builds the same Data as one with an explicit null.
      return CustomNewsBlockQuery.Data(
        customNews = _customNews
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomNewsBlockQuery.Data) {
      // The key is written even when the value is null, so the output always carries customNews.
      writer.name("customNews")
      CustomNews.obj().nullable().toJson(writer, customScalarAdapters, value.customNews)
    }
  }

  object CustomNews : Adapter<CustomNewsBlockQuery.CustomNews> {
    /**
     * The indexes 0 to 4 of these names map to the when branches in fromJson in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("urlNews", "lastNews", "lastVideos", "lastLiveItems", "trendingVideo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomNewsBlockQuery.CustomNews {
      var _urlNews: String? = null
      var _lastNews: List<CustomNewsBlockQuery.LastNew?>? = null
      var _lastVideos: List<CustomNewsBlockQuery.LastVideo?>? = null
      var _lastLiveItems: List<CustomNewsBlockQuery.LastLiveItem?>? = null
      var _trendingVideo: List<CustomNewsBlockQuery.TrendingVideo?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urlNews = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each entry because LastNew.fromJson calls reader.rewind. The inner
          // nullable lets single entries be null, and the outer one lets the whole list be null.
          1 -> _lastNews = LastNew.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _lastVideos = LastVideo.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _lastLiveItems = LastLiveItem.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // TrendingVideo reads its object in one pass with no rewind, so plain obj() is used,
          // unlike the three lists above.
          4 -> _trendingVideo = TrendingVideo.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // None of these five fields is required, so a missing key simply leaves its property null.
      return CustomNewsBlockQuery.CustomNews(
        urlNews = _urlNews,
        lastNews = _lastNews,
        lastVideos = _lastVideos,
        lastLiveItems = _lastLiveItems,
        trendingVideo = _trendingVideo
      )
    }

    /**
     * All five keys are written in the order of RESPONSE_NAMES, null values included, with the
     * same wrapper chains as fromJson so that fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomNewsBlockQuery.CustomNews) {
      writer.name("urlNews")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.urlNews)
      writer.name("lastNews")
      LastNew.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastNews)
      writer.name("lastVideos")
      LastVideo.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastVideos)
      writer.name("lastLiveItems")
      LastLiveItem.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastLiveItems)
      writer.name("trendingVideo")
      TrendingVideo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.trendingVideo)
    }
  }

  /**
   * Reads a feed item whose GraphQL __typename decides which of five fragment adapters also parse
   * it.
   */
  object LastNew : Adapter<CustomNewsBlockQuery.LastNew> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomNewsBlockQuery.LastNew {
      var __typename: String? = null
      var _video: CustomNewsBlockQuery.Video? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Video calls rewind inside its own fromJson, so its object must be buffered with
          // obj(true) as well.
          1 -> _video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the other adapters here, a missing __typename throws IllegalStateException at once,
      // before any fragment is tried, because every type check below needs it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each fragment stays null unless its type condition matches the __typename read above.
      var _teamCustomNewsDefaultFeed: TeamCustomNewsDefaultFeed? = null
      var _teamCustomNewsNewsFeed: TeamCustomNewsNewsFeed? = null
      var _teamCustomNewsLiveFeed: TeamCustomNewsLiveFeed? = null
      var _sportEventFeed: SportEventFeed? = null
      var _teamCustomNewsVideoFeedFragment: TeamCustomNewsVideoFeedFragment? = null
      // evaluate is true when __typename is one of the listed possible types. For example, with
      // __typename "NewsFeedItem" this test fails and the next one passes, so only
      // teamCustomNewsNewsFeed is filled and the other four stay null. A typename that matches
      // none leaves all five null.
      if (possibleTypes("DefaultFeedItem").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind moves back to the start of this buffered object, so the fragment adapter sees
        // every field, including those the loop above already read. Each matching branch rewinds
        // again, so the order of these blocks does not change what each fragment reads.
        reader.rewind()
        _teamCustomNewsDefaultFeed = TeamCustomNewsDefaultFeedImpl_ResponseAdapter.TeamCustomNewsDefaultFeed.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NewsFeedItem").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _teamCustomNewsNewsFeed = TeamCustomNewsNewsFeedImpl_ResponseAdapter.TeamCustomNewsNewsFeed.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("LiveFeedItem").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _teamCustomNewsLiveFeed = TeamCustomNewsLiveFeedImpl_ResponseAdapter.TeamCustomNewsLiveFeed.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("SportEventFeedItem").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _sportEventFeed = SportEventFeedImpl_ResponseAdapter.SportEventFeed.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("VideoFeedItem").evaluate(customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _teamCustomNewsVideoFeedFragment = TeamCustomNewsVideoFeedFragmentImpl_ResponseAdapter.TeamCustomNewsVideoFeedFragment.fromJson(reader, customScalarAdapters)
      }
      return CustomNewsBlockQuery.LastNew(
        __typename = __typename,
        video = _video,
        teamCustomNewsDefaultFeed = _teamCustomNewsDefaultFeed,
        teamCustomNewsNewsFeed = _teamCustomNewsNewsFeed,
        teamCustomNewsLiveFeed = _teamCustomNewsLiveFeed,
        sportEventFeed = _sportEventFeed,
        teamCustomNewsVideoFeedFragment = _teamCustomNewsVideoFeedFragment
      )
    }

    /**
     * Fragment adapters write their fields straight into the object the caller opened, without a
     * key of their own, so only the non-null fragments add fields to the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomNewsBlockQuery.LastNew) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("video")
      // The same buffered wrapper as in fromJson is used, so both directions treat the video
      // object alike.
      Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
      if (value.teamCustomNewsDefaultFeed != null) {
        TeamCustomNewsDefaultFeedImpl_ResponseAdapter.TeamCustomNewsDefaultFeed.toJson(writer, customScalarAdapters, value.teamCustomNewsDefaultFeed)
      }
      if (value.teamCustomNewsNewsFeed != null) {
        TeamCustomNewsNewsFeedImpl_ResponseAdapter.TeamCustomNewsNewsFeed.toJson(writer, customScalarAdapters, value.teamCustomNewsNewsFeed)
      }
      if (value.teamCustomNewsLiveFeed != null) {
        TeamCustomNewsLiveFeedImpl_ResponseAdapter.TeamCustomNewsLiveFeed.toJson(writer, customScalarAdapters, value.teamCustomNewsLiveFeed)
      }
      if (value.sportEventFeed != null) {
        SportEventFeedImpl_ResponseAdapter.SportEventFeed.toJson(writer, customScalarAdapters, value.sportEventFeed)
      }
      if (value.teamCustomNewsVideoFeedFragment != null) {
        TeamCustomNewsVideoFeedFragmentImpl_ResponseAdapter.TeamCustomNewsVideoFeedFragment.toJson(writer, customScalarAdapters, value.teamCustomNewsVideoFeedFragment)
      }
    }
  }

  /**
   * Reads a video object whose fields come from VideoFragment, with __typename kept beside it.
   */
  object Video : Adapter<CustomNewsBlockQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomNewsBlockQuery.Video {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that VideoFragment reads the whole object again from its first field. This
      // works only because every caller wraps Video with obj(true).
      reader.rewind()
      val videoFragment = VideoFragmentImpl_ResponseAdapter.VideoFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment has parsed the object. missingField does not return,
      // which is what lets __typename be passed as a non-null String below.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return CustomNewsBlockQuery.Video(
        __typename = __typename,
        videoFragment = videoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomNewsBlockQuery.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // VideoFragment adds its fields to the same object after __typename, without a key of its
      // own.
      VideoFragmentImpl_ResponseAdapter.VideoFragment.toJson(writer, customScalarAdapters, value.videoFragment)
    }
  }

  /**
   * Has the same shape as LastNew, but always parses one FeedPostFragment and has no type-checked
   * fragments.
   */
  object LastVideo : Adapter<CustomNewsBlockQuery.LastVideo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomNewsBlockQuery.LastVideo {
      var __typename: String? = null
      var _video: CustomNewsBlockQuery.Video1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Video1 rewinds inside its own fromJson, so obj(true) buffers this nested object.
          1 -> _video = Video1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of this entry so FeedPostFragment can read every field, including
      // __typename and video, which the loop already read.
      reader.rewind()
      val feedPostFragment = FeedPostFragmentImpl_ResponseAdapter.FeedPostFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename is reported only after FeedPostFragment has parsed the entry.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return CustomNewsBlockQuery.LastVideo(
        __typename = __typename,
        video = _video,
        feedPostFragment = feedPostFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomNewsBlockQuery.LastVideo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("video")
      Video1.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
      // The fragment fields are written last, into the same object as __typename and video.
      FeedPostFragmentImpl_ResponseAdapter.FeedPostFragment.toJson(writer, customScalarAdapters, value.feedPostFragment)
    }
  }

  /**
   * Does the same work as Video, for the video field of lastVideos entries.
   */
  object Video1 : Adapter<CustomNewsBlockQuery.Video1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomNewsBlockQuery.Video1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding needs the buffered obj(true) wrapper that LastVideo puts around Video1.
      reader.rewind()
      val videoFragment = VideoFragmentImpl_ResponseAdapter.VideoFragment.fromJson(reader, customScalarAdapters)
      // missingField does not return, so __typename is known to be non-null when the object is
      // built.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return CustomNewsBlockQuery.Video1(
        __typename = __typename,
        videoFragment = videoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomNewsBlockQuery.Video1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoFragmentImpl_ResponseAdapter.VideoFragment.toJson(writer, customScalarAdapters, value.videoFragment)
    }
  }

  /**
   * Does the same work as LastVideo, for lastLiveItems entries, with Video2 as the nested video
   * adapter.
   */
  object LastLiveItem : Adapter<CustomNewsBlockQuery.LastLiveItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomNewsBlockQuery.LastLiveItem {
      var __typename: String? = null
      var _video: CustomNewsBlockQuery.Video2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because Video2.fromJson calls rewind.
          1 -> _video = Video2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so FeedPostFragment reads the whole entry, including the fields the loop already
      // read.
      reader.rewind()
      val feedPostFragment = FeedPostFragmentImpl_ResponseAdapter.FeedPostFragment.fromJson(reader, customScalarAdapters)
      // The typename check comes after the fragment parse, in the same order as LastVideo.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return CustomNewsBlockQuery.LastLiveItem(
        __typename = __typename,
        video = _video,
        feedPostFragment = feedPostFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomNewsBlockQuery.LastLiveItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("video")
      Video2.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
      FeedPostFragmentImpl_ResponseAdapter.FeedPostFragment.toJson(writer, customScalarAdapters, value.feedPostFragment)
    }
  }

  /**
   * Does the same work as Video, for the video field of lastLiveItems entries.
   */
  object Video2 : Adapter<CustomNewsBlockQuery.Video2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomNewsBlockQuery.Video2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on the obj(true) wrapper that LastLiveItem puts around Video2.
      reader.rewind()
      val videoFragment = VideoFragmentImpl_ResponseAdapter.VideoFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return CustomNewsBlockQuery.Video2(
        __typename = __typename,
        videoFragment = videoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomNewsBlockQuery.Video2) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoFragmentImpl_ResponseAdapter.VideoFragment.toJson(writer, customScalarAdapters, value.videoFragment)
    }
  }

  /**
   * Reads a plain object in one pass. Every field is optional and no fragment reads it again, so
   * this adapter never rewinds.
   */
  object TrendingVideo : Adapter<CustomNewsBlockQuery.TrendingVideo> {
    val RESPONSE_NAMES: List<String> = listOf("title", "summary", "url", "image", "video")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomNewsBlockQuery.TrendingVideo {
      var _title: String? = null
      var _summary: String? = null
      var _url: String? = null
      var _image: CustomNewsBlockQuery.Image? = null
      var _video: CustomNewsBlockQuery.Video3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Image never rewinds, so plain obj() is enough, and a JSON null gives a null image.
          3 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          // Video3 calls rewind, so this nested object alone is buffered with obj(true).
          4 -> _video = Video3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CustomNewsBlockQuery.TrendingVideo(
        title = _title,
        summary = _summary,
        url = _url,
        image = _image,
        video = _video
      )
    }

    /**
     * Writes all five keys in RESPONSE_NAMES order, nulls included, with the same wrappers as
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomNewsBlockQuery.TrendingVideo) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("video")
      Video3.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  /**
   * Unlike the other objects here, all three fields are required and read with non-null adapters.
   */
  object Image : Adapter<CustomNewsBlockQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("width", "height", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomNewsBlockQuery.Image {
      var _width: Int? = null
      var _height: Int? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter, not a nullable adapter, so the schema treats width and height as non-null
          // integers.
          0 -> _width = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _height = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each of the three fields must be present. For example, a response with width 640 and
      // height 360 but no url reaches missingField for url, and the Image is never built.
      if (_width == null) {
        missingField(reader, "width")
      }
      if (_height == null) {
        missingField(reader, "height")
      }
      if (_url == null) {
        missingField(reader, "url")
      }
      // The three missingField checks above do not return, so the width, height and url passed
      // here are known to be non-null.
      return CustomNewsBlockQuery.Image(
        width = _width,
        height = _height,
        url = _url
      )
    }

    /**
     * Writes the three required keys in the order of RESPONSE_NAMES, which fromJson reads back
     * through the same branches.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomNewsBlockQuery.Image) {
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Does the same work as Video, for the video field of trendingVideo entries.
   */
  object Video3 : Adapter<CustomNewsBlockQuery.Video3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomNewsBlockQuery.Video3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the obj(true) wrapper that TrendingVideo puts around Video3.
      reader.rewind()
      val videoFragment = VideoFragmentImpl_ResponseAdapter.VideoFragment.fromJson(reader, customScalarAdapters)
      // Checked after the fragment parse, so a missing __typename is reported only once
      // VideoFragment has read the object.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return CustomNewsBlockQuery.Video3(
        __typename = __typename,
        videoFragment = videoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomNewsBlockQuery.Video3) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // VideoFragment writes its fields into the same object, after __typename.
      VideoFragmentImpl_ResponseAdapter.VideoFragment.toJson(writer, customScalarAdapters, value.videoFragment)
    }
  }
}
