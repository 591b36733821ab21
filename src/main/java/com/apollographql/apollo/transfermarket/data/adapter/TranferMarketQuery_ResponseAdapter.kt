/*
 * Converts the JSON response of TranferMarketQuery into its Kotlin data classes and back, with one
 * adapter object per selection level. Reading starts at Data and descends through
 * TransferMarketById and its list of Transaction objects into the poll, content, entity, team and
 * colour adapters, each reading one JSON object's fields from the shared JsonReader. The four
 * polymorphic adapters (RelatedContent, Entity, ComingFrom and GoingTo) first read __typename,
 * then rewind the same object and pass it to the fragment adapter that matches that type name.
 * Their callers therefore wrap them with obj(true). Writing mirrors reading field by field, and
 * fragment fields go into the parent's JSON object.
 */
package com.apollographql.apollo.transfermarket.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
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
import com.apollographql.apollo.transfermarket.data.TranferMarketQuery
import com.apollographql.apollo.transfermarket.data.type.TransferKind
import com.apollographql.apollo.transfermarket.data.type.TransferStatus
import com.apollographql.apollo.transfermarket.data.type.adapter.TransferKind_ResponseAdapter
import com.apollographql.apollo.transfermarket.data.type.adapter.TransferStatus_ResponseAdapter

/**
 * Groups every adapter for the query's response tree; nested objects refer to one another by name,
 * so a field is parsed only by the adapter its parent selects for it.
 */
object TranferMarketQuery_ResponseAdapter {
  /**
   * Root adapter; its fromJson and toJson work on the fields of an object whose braces are handled
   * by the caller, as every adapter here does.
   */
  object Data: Adapter<TranferMarketQuery.Data> {
    /**
     * Each entry's index is the number matched in the when branches of fromJson, so reordering or
     * inserting names requires renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("transferMarketById")

    /**
     * A missing or null transferMarketById leaves the result's field null instead of failing,
     * because no missingField check follows the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.Data {
      var transferMarketById: TranferMarketQuery.TransferMarketById? = null
      // Reads fields in whatever order the reader supplies them; the loop ends once selectName
      // returns a value that no branch lists.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> transferMarketById = TransferMarketById.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // When the same name arrives twice, the last value read is the one kept, since each branch
      // simply overwrites the local variable.
      return TranferMarketQuery.Data(
        transferMarketById = transferMarketById
      )
    }

    /**
     * Writes only the field's name and value; obj() around the nested adapter supplies the braces
     * of the inner object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.Data) {
      writer.name("transferMarketById")
      TransferMarketById.obj().nullable().toJson(writer, customScalarAdapters, value.transferMarketById)
    }
  }

  /**
   * Reads the market's title, live video id and transaction list, all of which may be absent or
   * null without raising an error.
   */
  object TransferMarketById: Adapter<TranferMarketQuery.TransferMarketById> {
    /**
     * Index 0 is title, 1 is liveVideoId and 2 is transactions; these positions match the when
     * branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "liveVideoId", "transactions")

    /**
     * Starts with every field null, so a response that only carries "title" yields an object whose
     * liveVideoId and transactions are null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.TransferMarketById {
      var title: String? = null
      var liveVideoId: Int? = null
      var transactions: List<TranferMarketQuery.Transaction?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> liveVideoId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain allows both a null list and null entries; for example [null, {...}]
          // becomes a two-element list whose first element is null.
          2 -> transactions = Transaction.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Hands the possibly-null locals straight to the constructor; nothing here checks that any
      // field was actually present.
      return TranferMarketQuery.TransferMarketById(
        title = title,
        liveVideoId = liveVideoId,
        transactions = transactions
      )
    }

    /**
     * Writes all three names even when their values are null, so the output always contains the
     * full set of keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.TransferMarketById) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("liveVideoId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.liveVideoId)
      writer.name("transactions")
      // Uses the same adapter chain as fromJson so a null list, or a null element within it, is
      // written back as JSON null.
      Transaction.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.transactions)
    }
  }

  /**
   * Reads one transfer record, combining scalars, two enums and five nested objects, four of which
   * are polymorphic and read through buffered wrappers.
   */
  object Transaction: Adapter<TranferMarketQuery.Transaction> {
    /**
     * Twelve names, indexed 0 to 11; the branch numbers in fromJson depend on exactly this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "videoId", "url", "modifiedDate", "status", "transferKind", "transferValue", "poll", "relatedContent", "entity", "comingFrom", "goingTo")

    /**
     * Every field is optional here: no missingField call appears, so an empty object {} produces a
     * Transaction with all twelve fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.Transaction {
      var id: String? = null
      var videoId: Int? = null
      var url: String? = null
      var modifiedDate: String? = null
      var status: TransferStatus? = null
      var transferKind: TransferKind? = null
      var transferValue: String? = null
      var poll: TranferMarketQuery.Poll? = null
      var relatedContent: TranferMarketQuery.RelatedContent? = null
      var entity: TranferMarketQuery.Entity? = null
      var comingFrom: TranferMarketQuery.ComingFrom? = null
      var goingTo: TranferMarketQuery.GoingTo? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> modifiedDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Enum values go through TransferStatus_ResponseAdapter; nullable() lets a JSON null
          // pass through as null without calling that adapter.
          4 -> status = TransferStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> transferKind = TransferKind_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> transferValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Poll never rewinds the reader, so a plain obj() is enough here.
          7 -> poll = Poll.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole nested object first; RelatedContent.fromJson then calls
          // reader.rewind() to read it a second time, which needs this buffering.
          8 -> relatedContent = RelatedContent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> comingFrom = ComingFrom.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> goingTo = GoingTo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Keeps the JSON-to-constructor mapping one to one; a field added to RESPONSE_NAMES also
      // needs a local, a branch and an argument here.
      return TranferMarketQuery.Transaction(
        id = id,
        videoId = videoId,
        url = url,
        modifiedDate = modifiedDate,
        status = status,
        transferKind = transferKind,
        transferValue = transferValue,
        poll = poll,
        relatedContent = relatedContent,
        entity = entity,
        comingFrom = comingFrom,
        goingTo = goingTo
      )
    }

    /**
     * Field order in the output matches RESPONSE_NAMES, and each polymorphic field uses the same
     * obj(true) wrapper as in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.Transaction) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("videoId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.videoId)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("modifiedDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.modifiedDate)
      writer.name("status")
      TransferStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("transferKind")
      TransferKind_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.transferKind)
      writer.name("transferValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.transferValue)
      writer.name("poll")
      Poll.obj().nullable().toJson(writer, customScalarAdapters, value.poll)
      writer.name("relatedContent")
      // RelatedContent.toJson writes __typename and any fragment fields into the single object
      // opened by this wrapper.
      RelatedContent.obj(true).nullable().toJson(writer, customScalarAdapters, value.relatedContent)
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
      writer.name("comingFrom")
      ComingFrom.obj(true).nullable().toJson(writer, customScalarAdapters, value.comingFrom)
      writer.name("goingTo")
      GoingTo.obj(true).nullable().toJson(writer, customScalarAdapters, value.goingTo)
    }
  }

  /**
   * Reads a poll's id and url, both optional, with no nested objects and no rewind.
   */
  object Poll: Adapter<TranferMarketQuery.Poll> {
    val RESPONSE_NAMES: List<String> = listOf("id", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.Poll {
      var id: String? = null
      var url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TranferMarketQuery.Poll(
        id = id,
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.Poll) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Polymorphic content reference: it always carries __typename, and it carries the Multicontent
   * fields only when the type name matches.
   */
  object RelatedContent: Adapter<TranferMarketQuery.RelatedContent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the buffered object twice: first for __typename alone, then, after a rewind, for the
     * fragment fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.RelatedContent {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, unlike most fields in this document.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails at once with IllegalStateException, because the fragment choice
      // below depends on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      var onMulticontent: TranferMarketQuery.OnMulticontent? = null
      // possibleTypes("Multicontent") is true when __typename is "Multicontent"; for any other
      // name onMulticontent stays null and the result holds only __typename.
      if (possibleTypes("Multicontent").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first loop has already consumed every field, so without rewinding OnMulticontent
        // would find no names and return title and url as null.
        reader.rewind()
        onMulticontent = OnMulticontent.fromJson(reader, customScalarAdapters)
      }

      return TranferMarketQuery.RelatedContent(
        __typename = __typename,
        onMulticontent = onMulticontent
      )
    }

    /**
     * Fragment fields are written as siblings of __typename in the same JSON object, because
     * OnMulticontent.toJson opens no object of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.RelatedContent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only a non-null fragment is written; otherwise the object contains just __typename.
      if(value.onMulticontent != null) {
        OnMulticontent.toJson(writer, customScalarAdapters, value.onMulticontent)
      }
    }
  }

  /**
   * Reads title and url from the same object that holds __typename; the adapter has no branch for
   * __typename, and that name does not match any case below.
   */
  object OnMulticontent: Adapter<TranferMarketQuery.OnMulticontent> {
    val RESPONSE_NAMES: List<String> = listOf("title", "url")

    /**
     * Both fields are optional, so a Multicontent object lacking title or url still parses.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.OnMulticontent {
      var title: String? = null
      var url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TranferMarketQuery.OnMulticontent(
        title = title,
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.OnMulticontent) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Polymorphic subject of a transfer, either a player or a coach according to __typename, and
   * each kind is read by its own fragment adapter.
   */
  object Entity: Adapter<TranferMarketQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Runs two independent type checks on the same buffered object and rewinds before each
     * fragment read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.Entity {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // At most one of the two checks can pass for a given __typename, because each tests a single
      // distinct type name.
      var onTransferMarketPlayer: TranferMarketQuery.OnTransferMarketPlayer? = null
      // For __typename "TransferMarketPlayer" this is true and the coach check below is false, so
      // only onTransferMarketPlayer is filled.
      if (possibleTypes("TransferMarketPlayer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding here, and again before the coach read, returns the reader to the start of the
        // object, so each check sees the fields whatever happened before.
        reader.rewind()
        onTransferMarketPlayer = OnTransferMarketPlayer.fromJson(reader, customScalarAdapters)
      }

      // For __typename "TransferMarketCoach" only this branch runs; an unrecognised name leaves
      // both fragments null without error.
      var onTransferMarketCoach: TranferMarketQuery.OnTransferMarketCoach? = null
      if (possibleTypes("TransferMarketCoach").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onTransferMarketCoach = OnTransferMarketCoach.fromJson(reader, customScalarAdapters)
      }

      return TranferMarketQuery.Entity(
        __typename = __typename,
        onTransferMarketPlayer = onTransferMarketPlayer,
        onTransferMarketCoach = onTransferMarketCoach
      )
    }

    /**
     * Writes __typename followed by the fields of whichever fragment is present, all within the
     * object the caller opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.onTransferMarketPlayer != null) {
        OnTransferMarketPlayer.toJson(writer, customScalarAdapters, value.onTransferMarketPlayer)
      }
      if(value.onTransferMarketCoach != null) {
        OnTransferMarketCoach.toJson(writer, customScalarAdapters, value.onTransferMarketCoach)
      }
    }
  }

  /**
   * Player fragment fields; name is required and the others are optional.
   */
  object OnTransferMarketPlayer: Adapter<TranferMarketQuery.OnTransferMarketPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("name", "position", "photoURL", "contextualPhotoURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.OnTransferMarketPlayer {
      var name: String? = null
      var position: String? = null
      var photoURL: String? = null
      var contextualPhotoURL: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // name uses the non-null StringAdapter, and a missing name is reported after the loop.
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> position = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> photoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> contextualPhotoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField is used as the fallback of the elvis for a non-null parameter, so an object
      // without "name" ends parsing of the whole response instead of producing a player.
      return TranferMarketQuery.OnTransferMarketPlayer(
        name = name ?: missingField(reader, "name"),
        position = position,
        photoURL = photoURL,
        contextualPhotoURL = contextualPhotoURL
      )
    }

    /**
     * Mirrors fromJson's field order; position is the only field the coach fragment lacks.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.OnTransferMarketPlayer) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("position")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("photoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoURL)
      writer.name("contextualPhotoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contextualPhotoURL)
    }
  }

  /**
   * Coach fragment: like the player fragment but without position, and again only name is
   * required.
   */
  object OnTransferMarketCoach: Adapter<TranferMarketQuery.OnTransferMarketCoach> {
    val RESPONSE_NAMES: List<String> = listOf("name", "photoURL", "contextualPhotoURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.OnTransferMarketCoach {
      var name: String? = null
      var photoURL: String? = null
      var contextualPhotoURL: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> photoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> contextualPhotoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A coach object lacking "name" fails through missingField; photoURL and contextualPhotoURL
      // may be null.
      return TranferMarketQuery.OnTransferMarketCoach(
        name = name ?: missingField(reader, "name"),
        photoURL = photoURL,
        contextualPhotoURL = contextualPhotoURL
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.OnTransferMarketCoach) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("photoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoURL)
      writer.name("contextualPhotoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contextualPhotoURL)
    }
  }

  /**
   * Polymorphic origin of a transfer; only the TransferMarketTeam fragment is recognised, filling
   * onTransferMarketTeam.
   */
  object ComingFrom: Adapter<TranferMarketQuery.ComingFrom> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.ComingFrom {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // For __typename "TransferMarketTeam" the reader is rewound and the team fields are read;
      // any other name leaves onTransferMarketTeam null.
      var onTransferMarketTeam: TranferMarketQuery.OnTransferMarketTeam? = null
      if (possibleTypes("TransferMarketTeam").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onTransferMarketTeam = OnTransferMarketTeam.fromJson(reader, customScalarAdapters)
      }

      return TranferMarketQuery.ComingFrom(
        __typename = __typename,
        onTransferMarketTeam = onTransferMarketTeam
      )
    }

    /**
     * Writes __typename and, when present, the team fields flattened into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.ComingFrom) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.onTransferMarketTeam != null) {
        OnTransferMarketTeam.toJson(writer, customScalarAdapters, value.onTransferMarketTeam)
      }
    }
  }

  /**
   * Team read for ComingFrom; GoingTo uses OnTransferMarketTeam1, which has the same fields but
   * separate types, so a change to one does not affect the other.
   */
  object OnTransferMarketTeam: Adapter<TranferMarketQuery.OnTransferMarketTeam> {
    val RESPONSE_NAMES: List<String> = listOf("id", "popularName", "nickname", "badge_svg", "badge_png", "colors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.OnTransferMarketTeam {
      var id: Int? = null
      var popularName: String? = null
      var nickname: String? = null
      var badge_svg: String? = null
      var badge_png: String? = null
      var colors: TranferMarketQuery.Colors? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // id and popularName use non-null adapters and are the team's only required fields.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> badge_svg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> badge_png = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> colors = Colors.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If either id or popularName is absent, missingField fails parsing; for example {"id": 5}
      // is rejected for lacking popularName.
      return TranferMarketQuery.OnTransferMarketTeam(
        id = id ?: missingField(reader, "id"),
        popularName = popularName ?: missingField(reader, "popularName"),
        nickname = nickname,
        badge_svg = badge_svg,
        badge_png = badge_png,
        colors = colors
      )
    }

    /**
     * colors is written through the same nullable obj() chain as in fromJson, so a null colour set
     * becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.OnTransferMarketTeam) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("nickname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
      writer.name("badge_svg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badge_svg)
      writer.name("badge_png")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badge_png)
      writer.name("colors")
      Colors.obj().nullable().toJson(writer, customScalarAdapters, value.colors)
    }
  }

  /**
   * Optional primary and secondary colours of the origin team, separate from Colors1 used by the
   * destination team.
   */
  object Colors: Adapter<TranferMarketQuery.Colors> {
    val RESPONSE_NAMES: List<String> = listOf("primary", "secondary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.Colors {
      var primary: String? = null
      var secondary: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TranferMarketQuery.Colors(
        primary = primary,
        secondary = secondary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.Colors) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
    }
  }

  /**
   * Polymorphic destination of a transfer; it reads like ComingFrom but stores its fragment as
   * OnTransferMarketTeam1.
   */
  object GoingTo: Adapter<TranferMarketQuery.GoingTo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.GoingTo {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The local is named onTransferMarketTeam but holds the OnTransferMarketTeam1 type, which is
      // what the GoingTo constructor expects.
      var onTransferMarketTeam: TranferMarketQuery.OnTransferMarketTeam1? = null
      if (possibleTypes("TransferMarketTeam").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onTransferMarketTeam = OnTransferMarketTeam1.fromJson(reader, customScalarAdapters)
      }

      return TranferMarketQuery.GoingTo(
        __typename = __typename,
        onTransferMarketTeam = onTransferMarketTeam
      )
    }

    /**
     * Writes __typename then, when present, the destination team's fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.GoingTo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.onTransferMarketTeam != null) {
        OnTransferMarketTeam1.toJson(writer, customScalarAdapters, value.onTransferMarketTeam)
      }
    }
  }

  /**
   * Destination team fields; the required id and popularName rules match OnTransferMarketTeam, but
   * colours are read as Colors1.
   */
  object OnTransferMarketTeam1: Adapter<TranferMarketQuery.OnTransferMarketTeam1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "popularName", "nickname", "badge_svg", "badge_png", "colors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.OnTransferMarketTeam1 {
      var id: Int? = null
      var popularName: String? = null
      var nickname: String? = null
      var badge_svg: String? = null
      var badge_png: String? = null
      var colors: TranferMarketQuery.Colors1? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> badge_svg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> badge_png = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> colors = Colors1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TranferMarketQuery.OnTransferMarketTeam1(
        id = id ?: missingField(reader, "id"),
        popularName = popularName ?: missingField(reader, "popularName"),
        nickname = nickname,
        badge_svg = badge_svg,
        badge_png = badge_png,
        colors = colors
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.OnTransferMarketTeam1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("nickname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)
      writer.name("badge_svg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badge_svg)
      writer.name("badge_png")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badge_png)
      writer.name("colors")
      Colors1.obj().nullable().toJson(writer, customScalarAdapters, value.colors)
    }
  }

  /**
   * Colour pair for the destination team, read and written in the same way as Colors.
   */
  object Colors1: Adapter<TranferMarketQuery.Colors1> {
    val RESPONSE_NAMES: List<String> = listOf("primary", "secondary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TranferMarketQuery.Colors1 {
      var primary: String? = null
      var secondary: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TranferMarketQuery.Colors1(
        primary = primary,
        secondary = secondary
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TranferMarketQuery.Colors1) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)
      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
    }
  }
}
