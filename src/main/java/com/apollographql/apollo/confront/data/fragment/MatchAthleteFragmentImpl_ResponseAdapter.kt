/*
 * Converts between GraphQL response JSON and the MatchAthleteFragment model, including a chain of
 * substitutedBy objects nested five levels below the root. Each object adapter reads its own
 * __typename and substitutedBy keys, rewinds the reader, and passes the same JSON object to
 * MatchAthleteBaseFragmentImpl_ResponseAdapter, so the base fragment's fields land in a separate
 * matchAthleteBaseFragment property. Each level hands substitutedBy to the next adapter, and
 * SubstitutedBy4 ends the chain without that field. Writing mirrors reading: this level's own
 * fields first, then the base fragment's fields, all into the same JSON object.
 */
package com.apollographql.apollo.confront.data.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@StabilityInferred(parameters = 1)
object MatchAthleteFragmentImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object MatchAthleteFragment : Adapter<com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment> {
    /**
     * The position of each name is the index that selectName returns and the when branches switch
     * on, 0 for __typename and 1 for substitutedBy, so reordering this list means reordering those
     * branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "substitutedBy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment {
      // Both stay null until their key is read; if a key appears twice, the later value wins
      // because each branch simply reassigns.
      var __typename: String? = null
      var substitutedBy: com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy?
          = null

      while(true) {
        // Any index other than 0 or 1 ends the loop, and by then the reader has moved past this
        // object's keys.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) reads the nested object in buffered form so the inner adapter can rewind it,
          // and nullable() returns a Kotlin null for a JSON null without calling the inner
          // adapter.
          1 -> substitutedBy = SubstitutedBy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop has already moved past every key, so without this rewind the base fragment
      // adapter would find nothing left to read.
      reader.rewind()
      val matchAthleteBaseFragment =
          MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is required, and missingField raises an error when its key was absent; a
      // missing substitutedBy simply stays null.
      return com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        substitutedBy = substitutedBy,
        matchAthleteBaseFragment = matchAthleteBaseFragment)
    }

    /**
     * Writes only names and values, with no beginObject or endObject here, so the caller must open
     * and close the object; this lets the base fragment adapter add its fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("substitutedBy")
      // Uses the same obj(true).nullable() wrapping as fromJson, so a null substitutedBy is
      // written as JSON null and a non-null one as a nested object.
      SubstitutedBy.obj(true).nullable().toJson(writer, customScalarAdapters, value.substitutedBy)
      // Adds the base fragment's fields to the object already being written, matching the
      // rewind-and-reread step in fromJson.
      MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.toJson(writer,
          customScalarAdapters, value.matchAthleteBaseFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object SubstitutedBy : Adapter<com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "substitutedBy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy {
      var __typename: String? = null
      var substitutedBy: com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy1?
          = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Hands the next level of the chain to SubstitutedBy1, again buffered so that adapter
          // can rewind.
          1 -> substitutedBy = SubstitutedBy1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The base fragment adapter re-reads this nested object from its first key.
      reader.rewind()
      val matchAthleteBaseFragment =
          MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.fromJson(reader,
          customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy(
        __typename = __typename ?: missingField(reader, "__typename"),
        substitutedBy = substitutedBy,
        matchAthleteBaseFragment = matchAthleteBaseFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("substitutedBy")
      SubstitutedBy1.obj(true).nullable().toJson(writer, customScalarAdapters, value.substitutedBy)
      MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.toJson(writer,
          customScalarAdapters, value.matchAthleteBaseFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object SubstitutedBy1 : Adapter<com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "substitutedBy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy1 {
      var __typename: String? = null
      var substitutedBy: com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy2?
          = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The depth grows by one per adapter, so a response nested more deeply than the adapters
          // go cannot be held by these models.
          1 -> substitutedBy = SubstitutedBy2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The same rewind as at every level, needed before the base fragment adapter reads.
      reader.rewind()
      val matchAthleteBaseFragment =
          MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.fromJson(reader,
          customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy1(
        __typename = __typename ?: missingField(reader, "__typename"),
        substitutedBy = substitutedBy,
        matchAthleteBaseFragment = matchAthleteBaseFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("substitutedBy")
      // The write path at this level delegates to SubstitutedBy2, mirroring the read path.
      SubstitutedBy2.obj(true).nullable().toJson(writer, customScalarAdapters, value.substitutedBy)
      MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.toJson(writer,
          customScalarAdapters, value.matchAthleteBaseFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object SubstitutedBy2 : Adapter<com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "substitutedBy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy2 {
      var __typename: String? = null
      var substitutedBy: com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy3?
          = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null here ends the chain early: nullable() returns null and SubstitutedBy3 is
          // never called.
          1 -> substitutedBy = SubstitutedBy3.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val matchAthleteBaseFragment =
          MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.fromJson(reader,
          customScalarAdapters)
      // missingField depends on the reader's current position for its error, so it is only reached
      // after the base fragment read has finished.
      return com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy2(
        __typename = __typename ?: missingField(reader, "__typename"),
        substitutedBy = substitutedBy,
        matchAthleteBaseFragment = matchAthleteBaseFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("substitutedBy")
      // The toJson chain goes one level deeper for each non-null substitutedBy and stops at the
      // first null.
      SubstitutedBy3.obj(true).nullable().toJson(writer, customScalarAdapters, value.substitutedBy)
      MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.toJson(writer,
          customScalarAdapters, value.matchAthleteBaseFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object SubstitutedBy3 : Adapter<com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy3> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "substitutedBy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy3 {
      var __typename: String? = null
      var substitutedBy: com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy4?
          = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // This is the deepest point at which substitutedBy is decoded.
          1 -> substitutedBy = SubstitutedBy4.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val matchAthleteBaseFragment =
          MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.fromJson(reader,
          customScalarAdapters)
      return com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy3(
        __typename = __typename ?: missingField(reader, "__typename"),
        substitutedBy = substitutedBy,
        matchAthleteBaseFragment = matchAthleteBaseFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy3,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("substitutedBy")
      // The deepest substitutedBy write; anything below SubstitutedBy4 cannot be represented.
      SubstitutedBy4.obj(true).nullable().toJson(writer, customScalarAdapters, value.substitutedBy)
      MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.toJson(writer,
          customScalarAdapters, value.matchAthleteBaseFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object SubstitutedBy4 : Adapter<com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy4> {
    /**
     * Only __typename is listed, so a substitutedBy key at this depth gives no matching index and
     * its value never reaches the model.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy4 {
      var __typename: String? = null

      // The loop still ends on the first index outside the list, here anything but 0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A rewind is needed even with a single known key, because the loop has moved past all of
      // the object's keys.
      reader.rewind()
      val matchAthleteBaseFragment =
          MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.fromJson(reader,
          customScalarAdapters)
      // The constructor takes no substitutedBy argument, which is where the nested chain stops.
      return com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy4(
        __typename = __typename ?: missingField(reader, "__typename"),
        matchAthleteBaseFragment = matchAthleteBaseFragment)
    }

    /**
     * Output at this depth holds __typename plus the base fragment's fields and no substitutedBy
     * key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.confront.data.fragment.MatchAthleteFragment.SubstitutedBy4,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As at every level, the base fragment writes into the object already opened by the
      // enclosing obj adapter.
      MatchAthleteBaseFragmentImpl_ResponseAdapter.MatchAthleteBaseFragment.toJson(writer,
          customScalarAdapters, value.matchAthleteBaseFragment)
    }
  }
}
