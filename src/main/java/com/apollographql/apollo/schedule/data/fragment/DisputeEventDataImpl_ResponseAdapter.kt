/*
 * Converts the event fragment to and from JSON through Apollo's Adapter interface. The outer
 * adapter reads the four top-level fields by name in any order and hands each nested object to its
 * own adapter. It then rebuilds the fragment, throwing through missingField when a required field
 * never appeared. The editorial and dispute adapters read __typename, rewind the reader and pass
 * the same object to a separate fragment adapter. The outer adapter wraps them with obj(true) so
 * that rewind has buffered data to replay, and writing mirrors reading field by field.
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

object DisputeEventDataImpl_ResponseAdapter {
  object DisputeEventData : Adapter<com.apollographql.apollo.schedule.data.fragment.DisputeEventData> {
    /**
     * selectName returns a position in this list, so the when branches below must keep this exact
     * order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "sport",
        "category",
        "editorialData",
        "dispute"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.DisputeEventData {
      // Each slot stays null until its name is read, and a repeated name overwrites the earlier
      // value.
      var sport: com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Sport? = null
      var category: com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Category? = null
      var editorialData: com.apollographql.apollo.schedule.data.fragment.DisputeEventData.EditorialData? = null
      var dispute: com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Dispute? = null
      // Any selectName result that is not an index into RESPONSE_NAMES ends the loop, so the
      // fields may arrive in any order.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sport = Sport.obj().fromJson(reader, customScalarAdapters)
          1 -> category = Category.obj().fromJson(reader, customScalarAdapters)
          // nullable() lets an explicit JSON null through, and obj(true) buffers the object so the
          // EditorialData adapter can rewind over it.
          2 -> editorialData = EditorialData.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> dispute = Dispute.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // editorialData is the only field allowed to stay null; a missing sport, category or dispute
      // throws via missingField instead of building a partial object.
      return com.apollographql.apollo.schedule.data.fragment.DisputeEventData(
        sport = sport ?: missingField(reader, "sport"),
        category = category ?: missingField(reader, "category"),
        editorialData = editorialData,
        dispute = dispute ?: missingField(reader, "dispute")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.DisputeEventData
    ) {
      // Fields are written in RESPONSE_NAMES order, and each writer.name call must come directly
      // before its value.
      writer.name("sport")
      Sport.obj().toJson(writer, customScalarAdapters, value.sport)

      writer.name("category")
      Category.obj().toJson(writer, customScalarAdapters, value.category)

      writer.name("editorialData")
      // A null editorialData is written out as JSON null rather than being left out.
      EditorialData.obj(true).nullable().toJson(writer, customScalarAdapters, value.editorialData)

      writer.name("dispute")
      Dispute.obj(true).toJson(writer, customScalarAdapters, value.dispute)
    }
  }

  /**
   * Reads and writes a single required string, name; if it is absent, missingField throws.
   */
  object Sport : Adapter<com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Sport> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Sport {
      var name: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Sport(
        name = name ?: missingField(reader, "name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Sport
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same shape and failure rule as Sport, for the category name.
   */
  object Category : Adapter<com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
        "name"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Category {
      var name: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Category(
        name = name ?: missingField(reader, "name")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Category
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the editorial object twice: once here for __typename, then again from the start for the
   * fragment's own fields.
   */
  object EditorialData : Adapter<com.apollographql.apollo.schedule.data.fragment.DisputeEventData.EditorialData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.DisputeEventData.EditorialData {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returning to the start of the current object works only because the outer adapter supplied
      // buffered input through obj(true).
      reader.rewind()
      // The fragment adapter sees the whole object, __typename included, as if nothing had been
      // read yet.
      val editorialDataFragment = EditorialDataFragmentImpl_ResponseAdapter.EditorialDataFragment.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.data.fragment.DisputeEventData.EditorialData(
        __typename = __typename ?: missingField(reader, "__typename"),
        editorialDataFragment = editorialDataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.DisputeEventData.EditorialData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // There is no writer.name call here: the fragment's fields go into the same JSON object
      // right after __typename, the flat layout that fromJson expects.
      EditorialDataFragmentImpl_ResponseAdapter.EditorialDataFragment.toJson(writer, customScalarAdapters, value.editorialDataFragment)
    }
  }

  /**
   * Follows the same read-twice pattern as EditorialData, but for the non-nullable dispute object
   * paired with its DisputeData fragment.
   */
  object Dispute : Adapter<com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Dispute> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Dispute {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Resets to the object's first field so the DisputeData adapter reads every field, not only
      // those after __typename.
      reader.rewind()
      val disputeData = DisputeDataImpl_ResponseAdapter.DisputeData.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Dispute(
        __typename = __typename ?: missingField(reader, "__typename"),
        disputeData = disputeData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.schedule.data.fragment.DisputeEventData.Dispute
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The dispute fields share one JSON object with __typename, matching the rewind-based read
      // above.
      DisputeDataImpl_ResponseAdapter.DisputeData.toJson(writer, customScalarAdapters, value.disputeData)
    }
  }
}
