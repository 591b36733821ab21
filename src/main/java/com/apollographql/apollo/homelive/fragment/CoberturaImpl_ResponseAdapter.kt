/*
 * Converts the Cobertura fragment and its nested Status and InfoBox objects between JSON and
 * Kotlin values. Each adapter reads names until selectName gives an index outside its own list,
 * keeping the last value seen for each field, then builds the object. Writing emits every field in
 * a fixed order. Nested objects pass through the obj() and nullable() wrappers, while the
 * fragment's own adapter reads and writes fields of an object its caller has already opened.
 */
package com.apollographql.apollo.homelive.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.homelive.type.HomeLiveCompetitionType
import com.apollographql.apollo.homelive.type.HomeLiveStatusIDs
import com.apollographql.apollo.homelive.type.adapter.HomeLiveCompetitionType_ResponseAdapter
import com.apollographql.apollo.homelive.type.adapter.HomeLiveStatusIDs_ResponseAdapter

public object CoberturaImpl_ResponseAdapter {

  /**
   * All four fields are nullable, so absent keys leave them null rather than failing the parse.
   */
  public object Cobertura : Adapter<com.apollographql.apollo.homelive.fragment.Cobertura> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Cobertura {
      // Each local starts null and stays null if its key never appears; a repeated key overwrites
      // the earlier value.
      var _path_url: String? = null
      var _path_status: com.apollographql.apollo.homelive.fragment.Cobertura.Status? = null
      var _path_infoBox: com.apollographql.apollo.homelive.fragment.Cobertura.InfoBox? = null
      var _path_competitionType: HomeLiveCompetitionType? = null
      while(true) {
        // selectName gives the current name's position within RESPONSE_NAMES, so the branches must
        // follow that list's order; for example, "infoBox" yields 2.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _path_url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object that Status.fromJson does not handle
          // itself, and nullable() turns a JSON null into a null status.
          1 -> _path_status = CoberturaImpl_ResponseAdapter.Status.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _path_infoBox = CoberturaImpl_ResponseAdapter.InfoBox.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _path_competitionType = HomeLiveCompetitionType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.homelive.fragment.Cobertura(
        url = _path_url,
        status = _path_status,
        infoBox = _path_infoBox,
        competitionType = _path_competitionType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.homelive.fragment.Cobertura,
    ) {
      // No beginObject or endObject is written here, so the caller must already be inside an open
      // object; every key is written even when its value is null.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("status")
      CoberturaImpl_ResponseAdapter.Status.obj().nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("infoBox")
      CoberturaImpl_ResponseAdapter.InfoBox.obj().nullable().toJson(writer, customScalarAdapters,
          value.infoBox)
      writer.name("competitionType")
      HomeLiveCompetitionType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.competitionType)
    }

    /**
     * The indexes from selectName map to the when branches in fromJson, so inserting a name here
     * shifts every later branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url",
    "status",
    "infoBox",
    "competitionType")}

  /**
   * Both fields are required: the locals are nullable only while reading, and the builder falls
   * back to missingField for any field that never arrived.
   */
  public object Status : Adapter<com.apollographql.apollo.homelive.fragment.Cobertura.Status> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Cobertura.Status {
      var _path_id: HomeLiveStatusIDs? = null
      var _path_label: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _path_id = HomeLiveStatusIDs_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _path_label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so the elvis yields a value only if the field was read; an
      // absent id or label fails the whole parse.
      return com.apollographql.apollo.homelive.fragment.Cobertura.Status(
        id = _path_id ?: missingField(reader, "id"),
        label = _path_label ?: missingField(reader, "label")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.homelive.fragment.Cobertura.Status,
    ) {
      writer.name("id")
      HomeLiveStatusIDs_ResponseAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "label")}

  /**
   * Unlike Status, both fields are optional, so a missing header or title simply stays null.
   */
  public object InfoBox : Adapter<com.apollographql.apollo.homelive.fragment.Cobertura.InfoBox> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.homelive.fragment.Cobertura.InfoBox {
      var _path_header: String? = null
      var _path_title: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _path_header = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _path_title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.homelive.fragment.Cobertura.InfoBox(
        header = _path_header,
        title = _path_title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.homelive.fragment.Cobertura.InfoBox,
    ) {
      writer.name("header")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.header)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    /**
     * In fromJson, index 0 feeds header and index 1 feeds title.
     */
    public val RESPONSE_NAMES: List<String> = listOf("header", "title")}
}
