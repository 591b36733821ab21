/*
 * Converts the ConfrontationEventData fragment between JSON and Kotlin objects, with one adapter
 * object for each level of the selection. Each adapter reads fields by their position in its
 * RESPONSE_NAMES list and writes them back in a fixed order. The top adapter passes the sport and
 * category objects to the Sport and Category adapters. It passes editorialData and confrontation
 * to adapters that read __typename, rewind the reader, and hand the same object to separate
 * fragment adapters.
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

object ConfrontationEventDataImpl_ResponseAdapter {
  object ConfrontationEventData :
      Adapter<com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData> {
    /**
     * The index in this list is what selectName returns, so each when branch below must keep the
     * same position as its name here.
     */
    val RESPONSE_NAMES: List<String> = listOf("sport", "category", "editorialData", "confrontation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData {
      var sport: com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Sport? = null
      var category: com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Category? = null
      var editorialData: com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.EditorialData? = null
      var confrontation: com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Confrontation? = null

      // Fields may arrive in any order, and each match fills one variable. A repeated name
      // overwrites the earlier value, and any result outside 0..3 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sport = Sport.obj().fromJson(reader, customScalarAdapters)
          1 -> category = Category.obj().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object so the nested adapter can call reader.rewind() on it.
          // nullable() lets a JSON null through, which leaves editorialData null.
          2 -> editorialData = EditorialData.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // This is also buffered for the rewind in Confrontation.fromJson, but unlike
          // editorialData it has no nullable() wrapper.
          3 -> confrontation = Confrontation.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField ends the parse with an error instead of returning, so the constructor below
      // can take these locals as non-null. editorialData has no such check because it may stay
      // null.
      if (sport == null) {
        missingField(reader, "sport")
      }
      if (category == null) {
        missingField(reader, "category")
      }
      if (confrontation == null) {
        missingField(reader, "confrontation")
      }
      return com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData(
        sport = sport,
        category = category,
        editorialData = editorialData,
        confrontation = confrontation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData
    ) {
      // Only names and values are written here; the enclosing beginObject and endObject come from
      // the obj() wrapper that calls this adapter.
      writer.name("sport")
      Sport.obj().toJson(writer, customScalarAdapters, value.sport)
      writer.name("category")
      Category.obj().toJson(writer, customScalarAdapters, value.category)
      writer.name("editorialData")
      // For a null editorialData, nullable() writes a JSON null instead of calling
      // EditorialData.toJson.
      EditorialData.obj(true).nullable().toJson(writer, customScalarAdapters, value.editorialData)
      writer.name("confrontation")
      Confrontation.obj(true).toJson(writer, customScalarAdapters, value.confrontation)
    }
  }

  /**
   * Reads an object with the single string field name, and fails through missingField when name is
   * absent.
   */
  object Sport : Adapter<com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Sport> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Sport {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Sport(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Sport
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * This has the same shape as Sport but builds the Category type.
   */
  object Category : Adapter<com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Category> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Category {
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Category(
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Category
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object EditorialData :
      Adapter<com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.EditorialData> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.EditorialData {
      var __typename: String? = null

      // Only __typename is picked out here; the object's other fields are left for the fragment
      // adapter after the rewind.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this buffered object, so EditorialDataFragment reads
      // its fields from the same JSON, including __typename if it needs it.
      reader.rewind()
      val editorialDataFragment = EditorialDataFragmentImpl_ResponseAdapter.EditorialDataFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment has been parsed, so an error from the fragment adapter
      // surfaces before a missing __typename is reported.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.EditorialData(
        __typename = __typename,
        editorialDataFragment = editorialDataFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.EditorialData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename,
      // mirroring how fromJson read both from one object.
      EditorialDataFragmentImpl_ResponseAdapter.EditorialDataFragment.toJson(writer, customScalarAdapters, value.editorialDataFragment)
    }
  }

  object Confrontation :
      Adapter<com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Confrontation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Confrontation {
      var __typename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind as in EditorialData: ConfrontationData re-reads this object from
      // its start.
      reader.rewind()
      val confrontationData = ConfrontationDataImpl_ResponseAdapter.ConfrontationData.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Confrontation(
        __typename = __typename,
        confrontationData = confrontationData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.schedule.data.fragment.ConfrontationEventData.Confrontation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the same JSON object, with no name or
      // object of their own.
      ConfrontationDataImpl_ResponseAdapter.ConfrontationData.toJson(writer, customScalarAdapters,
          value.confrontationData)
    }
  }
}
