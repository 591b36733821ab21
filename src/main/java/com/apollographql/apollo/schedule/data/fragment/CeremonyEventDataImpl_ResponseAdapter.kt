/*
 * Converts the CeremonyEventData fragment and its nested selections between Apollo JSON readers
 * and writers and the Kotlin model, with one adapter object per nested type. The top-level adapter
 * reads esporte, categoria, editorialData and ceremony and hands each one to its nested adapter.
 * Ceremony in turn hands each liveWatchSources entry to LiveWatchSource. EditorialData and
 * LiveWatchSource first read __typename, then rewind and pass the same object to a separate
 * fragment adapter, so their parents wrap them with obj(true) to get a buffered reader. No toJson
 * here opens or closes an object; the obj() wrapper does that.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "RedundantSemicolon", "OverridingDeprecatedMember",
    "SimplifiableCallChain", "REDUNDANT_PROJECTION")

package com.apollographql.apollo.schedule.data.fragment

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object CeremonyEventDataImpl_ResponseAdapter {
  public object CeremonyEventData : com.apollographql.apollo.api.Adapter<com.apollographql.apollo.schedule.data.fragment.CeremonyEventData> {
    /**
     * Each name's position is the index that selectName returns, so the when branches 0..3 must
     * keep the same order as this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("esporte", "categoria", "editorialData",
        "ceremony")

    /**
     * Fields may arrive in any order, because each loop pass stores whichever listed key comes
     * next. For example, a response that starts with "ceremony" hits branch 3 first. A key that
     * appears twice overwrites its earlier value.
     */
    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.CeremonyEventData
        {
      var esporte: com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Esporte? = null
      var categoria: com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Categoria? = null
      var editorialData: com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.EditorialData? = null
      var ceremony: com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Ceremony? = null
      // Any result outside 0..3 ends the loop, and the model is then built from whatever was
      // collected, so absent optional fields stay null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> esporte =
                   Esporte.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> categoria =
                   Categoria.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the editorialData object because EditorialData.fromJson rewinds the
          // reader to read that object a second time.
          2 -> editorialData =
                   EditorialData.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // ceremony is read without nullable(), unlike the three optional fields above.
          3 -> ceremony =
                   Ceremony.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ceremony is the only required field here; if its key never appeared, missingField fails
      // instead of a model being built with a null ceremony.
      return com.apollographql.apollo.schedule.data.fragment.CeremonyEventData(
        esporte = esporte,
        categoria = categoria,
        editorialData = editorialData,
        ceremony = ceremony ?: com.apollographql.apollo.api.missingField(reader, "ceremony")
      )
    }

    /**
     * Writes the four fields in RESPONSE_NAMES order with the same adapter chains as fromJson, so
     * a round trip keeps the same shape; null optional values go through nullable().
     */
    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`:
        com.apollographql.apollo.schedule.data.fragment.CeremonyEventData) {
      writer.name("esporte")
      Esporte.obj().nullable().toJson(writer, customScalarAdapters, value.esporte)
      writer.name("categoria")
      Categoria.obj().nullable().toJson(writer, customScalarAdapters, value.categoria)
      writer.name("editorialData")
      EditorialData.obj(true).nullable().toJson(writer, customScalarAdapters, value.editorialData)
      writer.name("ceremony")
      Ceremony.obj().toJson(writer, customScalarAdapters, value.ceremony)
    }
  }

  /**
   * Adapter for one entry of Ceremony.liveWatchSources, combining the entry's own __typename with
   * the LiveWatchSourcesData fragment read from the same JSON object.
   */
  public object LiveWatchSource : com.apollographql.apollo.api.Adapter<com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.LiveWatchSource> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.LiveWatchSource {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of this object, so the fragment adapter sees every field,
      // including the ones the loop above skipped. This relies on the buffered reader that
      // obj(true) supplies in Ceremony.
      reader.rewind()
      val liveWatchSourcesData = LiveWatchSourcesDataImpl_ResponseAdapter.LiveWatchSourcesData.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.LiveWatchSource(
        __typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
        liveWatchSourcesData = liveWatchSourcesData
      )
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`:
        com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.LiveWatchSource) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same open object right after __typename, so the
      // output is one flat JSON object rather than a nested one.
      LiveWatchSourcesDataImpl_ResponseAdapter.LiveWatchSourcesData.toJson(writer, customScalarAdapters, value.liveWatchSourcesData)
    }
  }

  /**
   * Adapter for the required ceremony object. All three of its fields are optional, so an object
   * holding none of the listed keys still yields a Ceremony whose fields are all null.
   */
  public object Ceremony : com.apollographql.apollo.api.Adapter<com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Ceremony> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "startHour", "liveWatchSources")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Ceremony {
      var title: String? = null
      var startHour: String? = null
      var liveWatchSources: List<com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.LiveWatchSource?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title =
                   com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> startHour =
                   com.apollographql.apollo.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads from the inside out: each element is a buffered LiveWatchSource that
          // may be null, the elements form a list, and the list itself may be null. For example,
          // [null, {...}] gives a two-item list whose first item is null.
          2 -> liveWatchSources =
                   LiveWatchSource.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Ceremony(
        title = title,
        startHour = startHour,
        liveWatchSources = liveWatchSources
      )
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`: com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Ceremony) {
      writer.name("title")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("startHour")
      com.apollographql.apollo.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.startHour)
      writer.name("liveWatchSources")
      // Mirrors the read chain, so null elements and a null list are written back as JSON null.
      LiveWatchSource.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.liveWatchSources)
    }
  }

  /**
   * Uses the same read-typename, rewind and delegate steps as LiveWatchSource, here wrapping
   * EditorialDataFragment.
   */
  public object EditorialData : com.apollographql.apollo.api.Adapter<com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.EditorialData> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.EditorialData {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Depends on the buffered reader that obj(true) gives this object in
      // CeremonyEventData.fromJson.
      reader.rewind()
      val editorialDataFragment = EditorialDataFragmentImpl_ResponseAdapter.EditorialDataFragment.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.EditorialData(
        __typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
        editorialDataFragment = editorialDataFragment
      )
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`:
        com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.EditorialData) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the fragment's fields after __typename in the same object, matching how fromJson read
      // them.
      EditorialDataFragmentImpl_ResponseAdapter.EditorialDataFragment.toJson(writer, customScalarAdapters, value.editorialDataFragment)
    }
  }

  /**
   * Adapter for the optional categoria object. A JSON null for categoria is handled by nullable()
   * in the parent, but an object that is present without "name" fails in missingField.
   */
  public object Categoria : com.apollographql.apollo.api.Adapter<com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Categoria> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Categoria {
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Categoria(
        name = name ?: com.apollographql.apollo.api.missingField(reader, "name")
      )
    }

    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`: com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Categoria) {
      writer.name("name")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Works like Categoria: it reads only name, which must be present whenever the esporte object
   * itself is.
   */
  public object Esporte : com.apollographql.apollo.api.Adapter<com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Esporte> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Esporte {
      var name: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Esporte(
        name = name ?: com.apollographql.apollo.api.missingField(reader, "name")
      )
    }

    /**
     * Writes only name; the surrounding braces come from the obj() wrapper in
     * CeremonyEventData.toJson.
     */
    public override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, `value`: com.apollographql.apollo.schedule.data.fragment.CeremonyEventData.Esporte) {
      writer.name("name")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
