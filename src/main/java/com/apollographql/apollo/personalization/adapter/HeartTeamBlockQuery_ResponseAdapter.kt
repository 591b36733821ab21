/*
 * Converts the JSON response of HeartTeamBlockQuery to and from its Kotlin model classes, with one
 * adapter object per nested selection. Reading starts at Data, which passes customNews to
 * CustomNews; that reads two nullable lists, whose entries go to LastNew and TrendingVideo, and
 * those hand off to Video, Video1, Image and the fragment adapters. Each fromJson matches keys
 * against its RESPONSE_NAMES with selectName, keeps the last value seen for each field, then
 * builds the model. Adapters that read fragments rewind the reader and parse the same object
 * again, which is why their callers wrap them with obj(true).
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
import com.apollographql.apollo.personalization.HeartTeamBlockQuery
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
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFragment
import com.apollographql.apollo.personalization.fragment.TeamCustomNewsVideoFragmentImpl_ResponseAdapter

/**
 * Inside this object, simple names such as CustomNews or Image refer to the nested adapter objects
 * below, not to the HeartTeamBlockQuery model classes of the same name.
 */
object HeartTeamBlockQuery_ResponseAdapter {
  object Data : Adapter<HeartTeamBlockQuery.Data> {
    /**
     * The position of each name here is the index selectName returns and the when branches match,
     * so reordering this list without reordering the branches routes values to the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "customNews"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamBlockQuery.Data {
      var _customNews: HeartTeamBlockQuery.CustomNews? = null
      // Keys are consumed until selectName returns something other than a listed index; a key that
      // appears twice simply overwrites the earlier value.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested object's braces around the CustomNews adapter, and nullable()
          // lets a JSON null through as a null field.
          0 -> _customNews = CustomNews.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // customNews ends up null both when the key is absent and when its value is null; no
      // missingField check is made.
      return HeartTeamBlockQuery.Data(
        customNews = _customNews
      )
    }

    /**
     * No beginObject or endObject is written here, so the caller must already have opened the
     * enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamBlockQuery.Data) {
      writer.name("customNews")
      CustomNews.obj().nullable().toJson(writer, customScalarAdapters, value.customNews)
    }
  }

  object CustomNews : Adapter<HeartTeamBlockQuery.CustomNews> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lastNews",
      "trendingVideo"
    )

    /**
     * Both lists are optional: an absent key and a JSON null each leave the field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamBlockQuery.CustomNews {
      var _lastNews: List<HeartTeamBlockQuery.LastNew?>? = null
      var _trendingVideo: List<HeartTeamBlockQuery.TrendingVideo?>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each entry may be null; obj(true) buffers every entry because
          // LastNew rewinds it to parse fragments, while trendingVideo entries below are read in a
          // single pass with obj().
          0 -> _lastNews = LastNew.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _trendingVideo = TrendingVideo.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HeartTeamBlockQuery.CustomNews(
        lastNews = _lastNews,
        trendingVideo = _trendingVideo
      )
    }

    /**
     * Both keys are always written, with a JSON null where a list is null, so output always has
     * the same shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamBlockQuery.CustomNews) {
      writer.name("lastNews")
      LastNew.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastNews)
      writer.name("trendingVideo")
      TrendingVideo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.trendingVideo)
    }
  }

  /**
   * Only video here needs buffering; title, summary, url and image are read directly from the
   * stream.
   */
  object TrendingVideo : Adapter<HeartTeamBlockQuery.TrendingVideo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "summary",
      "url",
      "image",
      "video"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamBlockQuery.TrendingVideo {
      var _title: String? = null
      var _summary: String? = null
      var _url: String? = null
      var _image: HeartTeamBlockQuery.Image? = null
      var _video: HeartTeamBlockQuery.Video1? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
          // Video1 rewinds its object to read a fragment, so it is wrapped with obj(true) to make
          // that rewind possible.
          4 -> _video = Video1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Any of the five keys may be missing; each then stays null instead of failing the parse.
      return HeartTeamBlockQuery.TrendingVideo(
        title = _title,
        summary = _summary,
        url = _url,
        image = _image,
        video = _video
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamBlockQuery.TrendingVideo) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("summary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("image")
      Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("video")
      Video1.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
    }
  }

  /**
   * Every field of an image is required, unlike the parent TrendingVideo whose fields are all
   * optional.
   */
  object Image : Adapter<HeartTeamBlockQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "width",
      "height",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamBlockQuery.Image {
      var _width: Int? = null
      var _height: Int? = null
      var _url: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _width = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _height = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A key that never appeared makes missingField fail the parse; for example, an image
      // carrying width and url but no height fails on height.
      return HeartTeamBlockQuery.Image(
        width = _width ?: missingField(reader, "width"),
        height = _height ?: missingField(reader, "height"),
        url = _url ?: missingField(reader, "url")
      )
    }

    /**
     * Values are written in the same order as RESPONSE_NAMES, all three unconditionally since none
     * can be null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamBlockQuery.Image) {
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Model for the video inside a trending item; its code matches Video below but produces the
   * distinct Video1 type.
   */
  object Video1 : Adapter<HeartTeamBlockQuery.Video1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamBlockQuery.Video1 {
      var __typename: String? = null
      // Only __typename is selected here; other keys in the object are left for the fragment
      // adapter after the rewind.
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var _teamCustomNewsVideoFragment: TeamCustomNewsVideoFragment? = null
      // Rewinding to the start of the buffered object lets the fragment adapter see every key,
      // including those the loop above passed over.
      reader.rewind()
      // The fragment is parsed for every video, with no __typename check before it.
      _teamCustomNewsVideoFragment = TeamCustomNewsVideoFragmentImpl_ResponseAdapter.TeamCustomNewsVideoFragment.fromJson(reader, customScalarAdapters)
      // __typename is required; the !! only unwraps the fragment value assigned just above.
      return HeartTeamBlockQuery.Video1(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamCustomNewsVideoFragment = _teamCustomNewsVideoFragment!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamBlockQuery.Video1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its own keys into the same JSON object right after __typename, not
      // under a nested key.
      TeamCustomNewsVideoFragmentImpl_ResponseAdapter.TeamCustomNewsVideoFragment.toJson(writer, customScalarAdapters, value.teamCustomNewsVideoFragment)
    }
  }

  /**
   * Model for the video inside a lastNews entry; LastNew wraps it with obj(true) because of the
   * rewind below.
   */
  object Video : Adapter<HeartTeamBlockQuery.Video> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamBlockQuery.Video {
      var __typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var _teamCustomNewsVideoFragment: TeamCustomNewsVideoFragment? = null
      // Same rewind as in Video1, needed so the fragment reads from the first key of the object.
      reader.rewind()
      _teamCustomNewsVideoFragment = TeamCustomNewsVideoFragmentImpl_ResponseAdapter.TeamCustomNewsVideoFragment.fromJson(reader, customScalarAdapters)
      return HeartTeamBlockQuery.Video(
        __typename = __typename ?: missingField(reader, "__typename"),
        teamCustomNewsVideoFragment = _teamCustomNewsVideoFragment!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamBlockQuery.Video) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamCustomNewsVideoFragmentImpl_ResponseAdapter.TeamCustomNewsVideoFragment.toJson(writer, customScalarAdapters, value.teamCustomNewsVideoFragment)
    }
  }

  /**
   * Entries in lastNews are polymorphic: __typename picks which of five fragments, if any, is
   * parsed from the same buffered object.
   */
  object LastNew : Adapter<HeartTeamBlockQuery.LastNew> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "video"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeartTeamBlockQuery.LastNew {
      var __typename: String? = null
      var _video: HeartTeamBlockQuery.Video? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // video goes through Video with obj(true), since Video also rewinds to read its
          // fragment.
          1 -> _video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Fails with an IllegalStateException when the entry had no __typename, and lets the later
      // code treat __typename as a non-null String.
      check(__typename != null) { "__typename was not found" }
      var _teamCustomNewsDefaultFeed: TeamCustomNewsDefaultFeed? = null
      var _teamCustomNewsNewsFeed: TeamCustomNewsNewsFeed? = null
      var _teamCustomNewsLiveFeed: TeamCustomNewsLiveFeed? = null
      var _sportEventFeed: SportEventFeed? = null
      var _teamCustomNewsVideoFeedFragment: TeamCustomNewsVideoFeedFragment? = null
      // Each condition names one concrete type and is tested against __typename; for example, an
      // entry with __typename LiveFeedItem fills only teamCustomNewsLiveFeed, and a type matching
      // none of the five leaves all five fragments null.
      val condition_0 = possibleTypes("DefaultFeedItem")
      if (condition_0.evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding before each fragment makes it start from the entry's first key, whatever
        // position the previous read left the reader at.
        reader.rewind()
        _teamCustomNewsDefaultFeed = TeamCustomNewsDefaultFeedImpl_ResponseAdapter.TeamCustomNewsDefaultFeed.fromJson(reader, customScalarAdapters)
      }
      val condition_1 = possibleTypes("NewsFeedItem")
      if (condition_1.evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _teamCustomNewsNewsFeed = TeamCustomNewsNewsFeedImpl_ResponseAdapter.TeamCustomNewsNewsFeed.fromJson(reader, customScalarAdapters)
      }
      val condition_2 = possibleTypes("LiveFeedItem")
      if (condition_2.evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _teamCustomNewsLiveFeed = TeamCustomNewsLiveFeedImpl_ResponseAdapter.TeamCustomNewsLiveFeed.fromJson(reader, customScalarAdapters)
      }
      val condition_3 = possibleTypes("SportEventFeedItem")
      if (condition_3.evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _sportEventFeed = SportEventFeedImpl_ResponseAdapter.SportEventFeed.fromJson(reader, customScalarAdapters)
      }
      val condition_4 = possibleTypes("VideoFeedItem")
      if (condition_4.evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _teamCustomNewsVideoFeedFragment = TeamCustomNewsVideoFeedFragmentImpl_ResponseAdapter.TeamCustomNewsVideoFeedFragment.fromJson(reader, customScalarAdapters)
      }
      // Fragments whose condition did not match stay null in the model.
      return HeartTeamBlockQuery.LastNew(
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
     * Writes __typename and video, then the fields of every non-null fragment directly into the
     * same object; a null fragment writes nothing, so output holds only the matched type's fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeartTeamBlockQuery.LastNew) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("video")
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
}
