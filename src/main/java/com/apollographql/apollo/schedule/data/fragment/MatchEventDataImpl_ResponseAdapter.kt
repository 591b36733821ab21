/*
 * Converts MatchEventData to and from JSON with one adapter object per nested type. The top
 * adapter hands each key to the matching child adapter. The EditorialData and Match children read
 * their own object twice: once for __typename, and again, after a rewind, through a fragment
 * adapter. That second pass only works because the parent wraps them with obj(true), which buffers
 * the object. Writing follows the same tree in a fixed key order.
 */
package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchEventDataImpl_ResponseAdapter {
  object MatchEventData : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchEventData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "sport",
      "category",
      "editorialData",
      "match"
    )

    /**
     * Keys may arrive in any order, because selectName matches them by name against
     * RESPONSE_NAMES. Each hit stores into the local variable for that key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.MatchEventData {
      var _sport: com.apollographql.apollo.schedule.data.fragment.MatchEventData.Sport? = null
      var _category: com.apollographql.apollo.schedule.data.fragment.MatchEventData.Category? = null
      var editorialData: com.apollographql.apollo.schedule.data.fragment.MatchEventData.EditorialData? = null
      var _match: com.apollographql.apollo.schedule.data.fragment.MatchEventData.Match? = null
      while(true) {
        // An index from 0 to 3 is a listed key; any other result ends the loop. Only keys in
        // RESPONSE_NAMES are ever stored.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sport = Sport.obj().fromJson(reader, customScalarAdapters)
          1 -> _category = Category.obj().fromJson(reader, customScalarAdapters)
          // Both a JSON null and an absent key leave editorialData null. This is the only field
          // that may be missing without failing.
          2 -> editorialData = EditorialData.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the match object so Match.fromJson can rewind it. editorialData
          // above is wrapped the same way for the same reason.
          3 -> _match = Match.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object has sport and match but no category, missingField fires at category and no
      // MatchEventData is built.
      return com.apollographql.apollo.schedule.data.fragment.MatchEventData(
        sport = _sport ?: missingField(reader, "sport"),
        category = _category ?: missingField(reader, "category"),
        editorialData = editorialData,
        match = _match ?: missingField(reader, "match"),
      )
    }

    /**
     * Writes only name and value pairs, in the order sport, category, editorialData, match.
     * Opening and closing the enclosing object is left to the caller, as the nested adapters get
     * it from obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchEventData,
    ) {
      writer.name("sport")
      Sport.obj().toJson(writer, customScalarAdapters, value.sport)
      writer.name("category")
      Category.obj().toJson(writer, customScalarAdapters, value.category)
      writer.name("editorialData")
      // A null editorialData is written as a JSON null under its key, so the key is always present
      // in the output.
      EditorialData.obj(true).nullable().toJson(writer, customScalarAdapters, value.editorialData)
      writer.name("match")
      Match.obj(true).toJson(writer, customScalarAdapters, value.match)
    }
  }

  object Sport : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchEventData.Sport> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )

    /**
     * Reads only "name". The Category adapter below follows the same pattern with its own copy of
     * the key list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.MatchEventData.Sport {
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.MatchEventData.Sport(
        name = name ?: missingField(reader, "name"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchEventData.Sport,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Category : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchEventData.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
      "name"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.MatchEventData.Category {
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.MatchEventData.Category(
        name = name ?: missingField(reader, "name"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchEventData.Category,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * The fragment adapter is called on the same reader after the rewind, so it relies on the
   * buffering set up by obj(true) in the parent adapter.
   */
  object EditorialData : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchEventData.EditorialData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The first pass only picks up __typename. The rewind then returns the reader to the start of
     * this buffered object for the second pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.MatchEventData.EditorialData {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // The fragment adapter gets the whole object from its first key, so it sees every field in
      // it, __typename included.
      val editorialDataFragment = EditorialDataFragmentImpl_ResponseAdapter.EditorialDataFragment.fromJson(reader, customScalarAdapters) 
      return com.apollographql.apollo.schedule.data.fragment.MatchEventData.EditorialData(
        __typename = __typename ?: missingField(reader, "__typename"),
        editorialDataFragment
      )
    }

    /**
     * The fragment's fields go straight after __typename into the same JSON object, with no key of
     * their own, which mirrors the single object that fromJson reads twice.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchEventData.EditorialData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EditorialDataFragmentImpl_ResponseAdapter.EditorialDataFragment.toJson(writer, customScalarAdapters, value.editorialDataFragment)
    }
  }

  /**
   * Works like EditorialData, but the second pass after the rewind goes through the MatchData
   * fragment adapter.
   */
  object Match : Adapter<com.apollographql.apollo.schedule.data.fragment.MatchEventData.Match> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.MatchEventData.Match {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // Read from the rewound start, which needs the match object to have been buffered by
      // Match.obj(true) in the parent adapter.
      val matchData = MatchDataImpl_ResponseAdapter.MatchData.fromJson(reader, customScalarAdapters) 
      return com.apollographql.apollo.schedule.data.fragment.MatchEventData.Match(
        __typename = __typename ?: missingField(reader, "__typename"),
        matchData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.MatchEventData.Match,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Like the EditorialData writer, this merges the MatchData fields into the same object right
      // after __typename.
      MatchDataImpl_ResponseAdapter.MatchData.toJson(writer, customScalarAdapters, value.matchData)
    }
  }
}
