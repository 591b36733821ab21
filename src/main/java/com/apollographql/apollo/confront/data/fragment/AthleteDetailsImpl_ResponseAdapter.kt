/*
 * Converts the AthleteDetails fragment between JSON and Kotlin objects, using one adapter per
 * object level. The outer adapter reads the eight athlete fields by name and hands the nested
 * contextualPhoto and position objects to the ContextualPhoto and Position adapters, wrapped with
 * obj() and, for the optional photo, nullable(). Writing visits the same fields in the same order
 * with the same delegation. Each adapter reads and writes only field names and values, so
 * something around it must be positioned inside the JSON object.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object AthleteDetailsImpl_ResponseAdapter {
  public object AthleteDetails :
      Adapter<com.apollographql.apollo.confront.data.fragment.AthleteDetails> {
    /**
     * selectName returns an index into this list, so its order must match the numbered branches in
     * fromJson; reordering one without the other would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "slug",
      "popularName",
      "shirtNumber",
      "photoURL",
      "contextualPhoto",
      "position"
    )

    /**
     * Fields may arrive in any order; each is kept in a nullable local until the loop ends.
     * Afterwards id, shirtNumber, photoURL and contextualPhoto may stay null, while a null name,
     * slug, popularName or position goes to missingField. For example,
     * {"name":"A","slug":"a","popularName":"A","position":{"description":"GK"}} gives id,
     * shirtNumber, photoURL and contextualPhoto as null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.AthleteDetails {
      var _id: Int? = null
      var _name: String? = null
      var _slug: String? = null
      var _popularName: String? = null
      var _shirtNumber: String? = null
      var _photoURL: String? = null
      var _contextualPhoto: com.apollographql.apollo.confront.data.fragment.AthleteDetails.ContextualPhoto? = null
      var _position: com.apollographql.apollo.confront.data.fragment.AthleteDetails.Position? = null
      while(true) {
        // Any result other than 0 to 7 ends the loop, so reading stops there and the collected
        // values are checked.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _shirtNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _photoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null decode to a null photo, while position at the next branch
          // has no such wrapper.
          6 ->
              _contextualPhoto = ContextualPhoto.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> _position = Position.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.AthleteDetails(
        id = _id,
        name = if (_name == null) {
          // missingField is used in place of a value, so name can never be stored as null.
          missingField(reader, "name")
        } else {
          _name
        },
        slug = if (_slug == null) {
          missingField(reader, "slug")
        } else {
          _slug
        },
        popularName = if (_popularName == null) {
          missingField(reader, "popularName")
        } else {
          _popularName
        },
        shirtNumber = _shirtNumber,
        photoURL = _photoURL,
        contextualPhoto = _contextualPhoto,
        position = if (_position == null) {
          missingField(reader, "position")
        } else {
          _position
        }
      )
    }

    /**
     * Writes every field, including null optional ones, in RESPONSE_NAMES order. It never opens or
     * closes the object itself.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.AthleteDetails
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("shirtNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shirtNumber)
      writer.name("photoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoURL)
      writer.name("contextualPhoto")
      // The nullable wrapper writes a JSON null when the athlete has no contextual photo.
      ContextualPhoto.obj().nullable().toJson(writer, customScalarAdapters,
          value.contextualPhoto)
      writer.name("position")
      Position.obj().toJson(writer, customScalarAdapters, value.position)
    }
  }

  public object ContextualPhoto :
      Adapter<com.apollographql.apollo.confront.data.fragment.AthleteDetails.ContextualPhoto> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    /**
     * url is optional, so an object without it decodes to a ContextualPhoto whose url is null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.AthleteDetails.ContextualPhoto {
      var _url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.AthleteDetails.ContextualPhoto(
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.AthleteDetails.ContextualPhoto
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  public object Position :
      Adapter<com.apollographql.apollo.confront.data.fragment.AthleteDetails.Position> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    /**
     * Unlike ContextualPhoto, description is required: if it is absent, missingField is called
     * instead of building a Position with a null description.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.confront.data.fragment.AthleteDetails.Position {
      var _description: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.confront.data.fragment.AthleteDetails.Position(
        description = if (_description == null) {
          missingField(reader, "description")
        } else {
          _description
        }
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.confront.data.fragment.AthleteDetails.Position
    ) {
      // Same single-field layout that fromJson reads, so a written Position reads back unchanged.
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
