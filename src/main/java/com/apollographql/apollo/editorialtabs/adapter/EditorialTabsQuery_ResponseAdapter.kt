/*
 * Converts the query's JSON response to and from the nested data classes, with one adapter object
 * per level: Data reads editorialByURL, that adapter reads title, color and tabs, and Tab reads
 * each tab. Each fromJson matches keys against its RESPONSE_NAMES through selectName and keeps the
 * values in local vars. It then checks the required fields before building the result. Each toJson
 * writes the same names in a fixed order, and nesting and nullability come from wrapping adapters
 * with obj(), list() and nullable().
 */
package com.apollographql.apollo.editorialtabs.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.editorialtabs.EditorialTabsQuery
import com.apollographql.apollo.editorialtabs.type.TabType
import com.apollographql.apollo.editorialtabs.type.adapter.TabType_ResponseAdapter

object EditorialTabsQuery_ResponseAdapter {
  object Data : Adapter<EditorialTabsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("editorialByURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EditorialTabsQuery.Data {
      var _editorialByURL: EditorialTabsQuery.EditorialByURL? = null
      while (true) {
        // selectName gives the index of the matched name in RESPONSE_NAMES, so 0 means
        // editorialByURL, and any other result ends the loop. If a key repeats, the last value
        // read wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null editorialByURL instead of a failure.
          0 -> _editorialByURL =
              EditorialByURL.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EditorialTabsQuery.Data(
          editorialByURL = _editorialByURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditorialTabsQuery.Data
    ) {
      // Only the field is written here, and the enclosing braces come from the obj() wrapper the
      // caller uses.
      writer.name("editorialByURL")
      EditorialByURL.obj().nullable().toJson(writer, customScalarAdapters,
          value.editorialByURL)
    }
  }

  object EditorialByURL : Adapter<EditorialTabsQuery.EditorialByURL> {
    val RESPONSE_NAMES: List<String> = listOf("title", "color", "tabs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EditorialTabsQuery.EditorialByURL {
      var _title: String? = null
      var _color: String? = null
      var _tabs: List<EditorialTabsQuery.Tab?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _color = StringAdapter.fromJson(reader, customScalarAdapters)
          // Read the wrappers from the inside out: each element is a Tab object or null, the
          // elements form a list, and the list itself may be null. For example, [{...}, null]
          // becomes a two-item list whose second item is null.
          2 -> _tabs = Tab.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, which lets _title and _color smart-cast to String in the
      // constructor below. tabs has no such check because its type allows null.
      if (_title == null) {
        missingField(reader, "title")
      }
      if (_color == null) {
        missingField(reader, "color")
      }
      return EditorialTabsQuery.EditorialByURL(
          title = _title,
          color = _color,
          tabs = _tabs
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditorialTabsQuery.EditorialByURL
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("tabs")
      Tab.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.tabs)
    }
  }

  object Tab : Adapter<EditorialTabsQuery.Tab> {
    val RESPONSE_NAMES: List<String> = listOf("title", "type", "link")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EditorialTabsQuery.Tab {
      var _title: String? = null
      var _type: TabType? = null
      var _link: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The enum value is parsed by TabType_ResponseAdapter rather than StringAdapter.
          1 -> _type = TabType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _link = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three Tab fields are required, so if any one is absent, construction stops here.
      if (_title == null) {
        missingField(reader, "title")
      }
      if (_type == null) {
        missingField(reader, "type")
      }
      if (_link == null) {
        missingField(reader, "link")
      }
      return EditorialTabsQuery.Tab(
          title = _title,
          type = _type,
          link = _link
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EditorialTabsQuery.Tab
    ) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      TabType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("link")
      StringAdapter.toJson(writer, customScalarAdapters, value.link)
    }
  }
}
