/*
 * Converts the JSON response of the transfer market touchpoint query into its Kotlin model
 * objects, and writes those objects back to JSON. Reading starts at Data, which delegates to
 * TransferMarketById, then to each Transaction, then to the three polymorphic holders ComingFrom,
 * GoingTo and Entity. Each holder first reads only __typename, then rewinds and hands the same
 * JSON object to an inline-fragment adapter when the type matches. Every object adapter loops on
 * selectName against its RESPONSE_NAMES, so the position of a name in that list is the branch
 * number in its when. Writing mirrors reading field by field, in RESPONSE_NAMES order.
 */
package com.apollographql.apollo.transfermarket.data.adapter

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
import com.apollographql.apollo.transfermarket.data.TransferMarketTouchpointQuery
import com.apollographql.apollo.transfermarket.data.type.TransferStatus
import com.apollographql.apollo.transfermarket.data.type.adapter.TransferStatus_ResponseAdapter

public object TransferMarketTouchpointQuery_ResponseAdapter {
  /**
   * Builds a comingFrom holder whose __typename is always set and whose team fragment is filled
   * only for TransferMarketTeam objects.
   */
  public object ComingFrom : Adapter<TransferMarketTouchpointQuery.ComingFrom> {
    /**
     * Only __typename is selected on the first pass, so the fragment's fields are skipped here and
     * read on the second pass after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TransferMarketTouchpointQuery.ComingFrom {
      var __typename: String? = null
      var onTransferMarketTeam: TransferMarketTouchpointQuery.OnTransferMarketTeam? = null
      // The loop ends when selectName returns no index from the list, which happens once the
      // object has no more of the listed names.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is needed before anything else because the fragment decision depends on it, so
      // a response without it fails here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // The inline fragment is read again from the start only when the typename matches
      if (possibleTypes("TransferMarketTeam").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding only works because Transaction reads this object through obj(true), which
        // buffers it; an unbuffered reader would have already consumed the fields.
        reader.rewind()
        onTransferMarketTeam = OnTransferMarketTeam.fromJson(reader, customScalarAdapters)
      }
      // Example: {"__typename":"TransferMarketTeam","id":5,"popularName":"A"} gives a team
      // fragment with id 5 and null badges, while any other typename leaves onTransferMarketTeam
      // null.
      return TransferMarketTouchpointQuery.ComingFrom(
        __typename = __typename,
        onTransferMarketTeam = onTransferMarketTeam
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransferMarketTouchpointQuery.ComingFrom,
    ) {
      // No beginObject here: the enclosing obj adapter opens the object, so the fragment's fields
      // are written flat into the same object right after __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onTransferMarketTeam != null) {
        OnTransferMarketTeam.toJson(writer, customScalarAdapters, value.onTransferMarketTeam)
      }
    }
  }

  /**
   * Root adapter for the query result, holding the single transferMarketById field.
   */
  public object Data : Adapter<TransferMarketTouchpointQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("transferMarketById")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TransferMarketTouchpointQuery.Data {
      var transferMarketById: TransferMarketTouchpointQuery.TransferMarketById? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null, or a response without this field, both leave transferMarketById null.
          0 -> transferMarketById =
              TransferMarketById.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TransferMarketTouchpointQuery.Data(
        transferMarketById = transferMarketById
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransferMarketTouchpointQuery.Data,
    ) {
      writer.name("transferMarketById")
      // obj() without buffering is enough here because TransferMarketById never rewinds.
      TransferMarketById.obj().nullable().toJson(writer, customScalarAdapters,
          value.transferMarketById)
    }
  }

  /**
   * Same two-pass pattern as ComingFrom, but the fragment is chosen by the TransferMarketPlayer
   * type.
   */
  public object Entity : Adapter<TransferMarketTouchpointQuery.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TransferMarketTouchpointQuery.Entity {
      var __typename: String? = null
      var onTransferMarketPlayer: TransferMarketTouchpointQuery.OnTransferMarketPlayer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // When the typename does not match, onTransferMarketPlayer stays null and only __typename
      // survives in the result.
      if (possibleTypes("TransferMarketPlayer").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onTransferMarketPlayer = OnTransferMarketPlayer.fromJson(reader, customScalarAdapters)
      }
      return TransferMarketTouchpointQuery.Entity(
        __typename = __typename,
        onTransferMarketPlayer = onTransferMarketPlayer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransferMarketTouchpointQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onTransferMarketPlayer != null) {
        OnTransferMarketPlayer.toJson(writer, customScalarAdapters, value.onTransferMarketPlayer)
      }
    }
  }

  /**
   * Same pattern as ComingFrom, but it fills the separate OnTransferMarketTeam1 model, so the two
   * team fragments are distinct types even though their fields match.
   */
  public object GoingTo : Adapter<TransferMarketTouchpointQuery.GoingTo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TransferMarketTouchpointQuery.GoingTo {
      var __typename: String? = null
      var onTransferMarketTeam: TransferMarketTouchpointQuery.OnTransferMarketTeam1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      if (possibleTypes("TransferMarketTeam").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onTransferMarketTeam = OnTransferMarketTeam1.fromJson(reader, customScalarAdapters)
      }
      return TransferMarketTouchpointQuery.GoingTo(
        __typename = __typename,
        onTransferMarketTeam = onTransferMarketTeam
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransferMarketTouchpointQuery.GoingTo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onTransferMarketTeam != null) {
        OnTransferMarketTeam1.toJson(writer, customScalarAdapters, value.onTransferMarketTeam)
      }
    }
  }

  /**
   * TransferMarketPlayer
   */
  public object OnTransferMarketPlayer : Adapter<TransferMarketTouchpointQuery.OnTransferMarketPlayer> {
    /**
     * name is required and photoURL is optional, which is why they use different string adapters
     * below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "photoURL")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TransferMarketTouchpointQuery.OnTransferMarketPlayer {
      var name: String? = null
      var photoURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used because name is non-null in the model.
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, so a player without a photo reads as null.
          1 -> photoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, and because it never returns, the compiler can treat name as non-null
      // in the constructor call below.
      if (name == null) {
        missingField(reader, "name")
      }
      return TransferMarketTouchpointQuery.OnTransferMarketPlayer(
        name = name,
        photoURL = photoURL
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransferMarketTouchpointQuery.OnTransferMarketPlayer,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("photoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoURL)
    }
  }

  /**
   * TransferMarketTeam
   */
  public object OnTransferMarketTeam : Adapter<TransferMarketTouchpointQuery.OnTransferMarketTeam> {
    /**
     * id and popularName are required, while the two badge fields may be null or absent.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "popularName", "badgeSvg", "badgePng")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TransferMarketTouchpointQuery.OnTransferMarketTeam {
      var id: Int? = null
      var popularName: String? = null
      var badgeSvg: String? = null
      var badgePng: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads id as a JSON number, not as a string.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> badgeSvg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> badgePng = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are checked only after the loop, so their order in the JSON does not
      // matter; either one missing throws through missingField.
      if (id == null) {
        missingField(reader, "id")
      }
      if (popularName == null) {
        missingField(reader, "popularName")
      }
      // Example: {"id":7,"popularName":"B","badgePng":null} yields id 7, popularName "B" and both
      // badges null.
      return TransferMarketTouchpointQuery.OnTransferMarketTeam(
        id = id,
        popularName = popularName,
        badgeSvg = badgeSvg,
        badgePng = badgePng
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransferMarketTouchpointQuery.OnTransferMarketTeam,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("badgeSvg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)
      writer.name("badgePng")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgePng)
    }
  }

  /**
   * TransferMarketTeam
   */
  public object OnTransferMarketTeam1 : Adapter<TransferMarketTouchpointQuery.OnTransferMarketTeam1> {
    /**
     * Field handling is identical to OnTransferMarketTeam; a change to one team fragment has to be
     * made in both.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "popularName", "badgeSvg", "badgePng")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TransferMarketTouchpointQuery.OnTransferMarketTeam1 {
      var id: Int? = null
      var popularName: String? = null
      var badgeSvg: String? = null
      var badgePng: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> badgeSvg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> badgePng = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (popularName == null) {
        missingField(reader, "popularName")
      }
      return TransferMarketTouchpointQuery.OnTransferMarketTeam1(
        id = id,
        popularName = popularName,
        badgeSvg = badgeSvg,
        badgePng = badgePng
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransferMarketTouchpointQuery.OnTransferMarketTeam1,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)
      writer.name("badgeSvg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)
      writer.name("badgePng")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badgePng)
    }
  }

  /**
   * Every field of a transaction is nullable, so no missingField check follows the loop, and
   * absent fields simply stay null.
   */
  public object Transaction : Adapter<TransferMarketTouchpointQuery.Transaction> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "status", "comingFrom", "goingTo",
        "entity")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TransferMarketTouchpointQuery.Transaction {
      var id: String? = null
      var status: TransferStatus? = null
      var comingFrom: TransferMarketTouchpointQuery.ComingFrom? = null
      var goingTo: TransferMarketTouchpointQuery.GoingTo? = null
      var entity: TransferMarketTouchpointQuery.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The transaction id is read as a nullable string, unlike the integer team id.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable wrapper lets a JSON null status pass through as null instead of going to
          // the enum adapter.
          1 -> status = TransferStatus_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the nested object so ComingFrom can rewind and reread it for its
          // fragment; the same holds for goingTo and entity below.
          2 -> comingFrom = ComingFrom.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> goingTo = GoingTo.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> entity = Entity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Any name the list does not hold is skipped by selectName, so extra server fields do not
      // break parsing.
      return TransferMarketTouchpointQuery.Transaction(
        id = id,
        status = status,
        comingFrom = comingFrom,
        goingTo = goingTo,
        entity = entity
      )
    }

    /**
     * The writer must use the same buffered obj(true) wrappers as the reader so that each holder's
     * flat __typename-plus-fragment fields end up inside one object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransferMarketTouchpointQuery.Transaction,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      TransferStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.status)
      writer.name("comingFrom")
      ComingFrom.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.comingFrom)
      writer.name("goingTo")
      GoingTo.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.goingTo)
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entity)
    }
  }

  /**
   * Holds the market's url and its list of transactions, both optional.
   */
  public object TransferMarketById : Adapter<TransferMarketTouchpointQuery.TransferMarketById> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "transactions")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TransferMarketTouchpointQuery.TransferMarketById {
      var url: String? = null
      var transactions: List<TransferMarketTouchpointQuery.Transaction?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The adapters are read inside out: each element may be a JSON null or a Transaction
          // object, and the whole array may itself be null, giving a null list.
          1 -> transactions = Transaction.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TransferMarketTouchpointQuery.TransferMarketById(
        url = url,
        transactions = transactions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TransferMarketTouchpointQuery.TransferMarketById,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("transactions")
      // Writing uses the same nullable list chain, so a null list is written as JSON null and null
      // entries as null array elements.
      Transaction.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.transactions)
    }
  }
}
