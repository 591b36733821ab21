/*
 * Converts the JSON response of TransferMarketFilterQuery into its Kotlin model objects and writes
 * those objects back to JSON, using one Adapter object per nested selection. Data reads
 * teamTransfermarket, which reads a list of Transaction entries, and each entry delegates to
 * smaller adapters for its poll, related content, entity and the two teams it moves between. Four
 * of those nested objects (RelatedContent, Entity, ComingFrom, GoingTo) are polymorphic: they read
 * __typename first, rewind the same object and parse the fragment whose type matches. Every
 * adapter keeps its field list in RESPONSE_NAMES, and that list's order must stay aligned with the
 * branch numbers in its fromJson.
 */
package com.apollographql.apollo.transfermarket.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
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
import com.apollographql.apollo.transfermarket.data.TransferMarketFilterQuery
import com.apollographql.apollo.transfermarket.data.type.TransferKind
import com.apollographql.apollo.transfermarket.data.type.TransferStatus
import com.apollographql.apollo.transfermarket.data.type.adapter.TransferKind_ResponseAdapter
import com.apollographql.apollo.transfermarket.data.type.adapter.TransferStatus_ResponseAdapter

/**
 * Groups the adapters as nested objects, so each one refers to the others by short name, such as
 * Transaction inside TeamTransfermarket.
 */
object TransferMarketFilterQuery_ResponseAdapter {
  /**
   * Root adapter for the query's data object, which has the single selection teamTransfermarket.
   */
  object Data : Adapter<TransferMarketFilterQuery.Data> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.Data {
      // Stays null when the response has no teamTransfermarket key, and the Data built below then
      // carries null for it.
      var _teamTransfermarket: TransferMarketFilterQuery.TeamTransfermarket? = null

      // selectName returns the position of the next field name within RESPONSE_NAMES, so branch 0
      // stands for "teamTransfermarket"; any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the surrounding braces of the nested JSON object, and nullable() lets a
          // JSON null through as Kotlin null instead of calling TeamTransfermarket.fromJson.
          0 -> _teamTransfermarket = TeamTransfermarket.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field here is required, so no missingField check runs before the model is built.
      return TransferMarketFilterQuery.Data(
        teamTransfermarket = _teamTransfermarket
      )
    }

    /**
     * Writes only the field name and value; the braces of the enclosing object come from whoever
     * calls this adapter, the same way obj() supplies them for nested objects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.Data,
    ) {
      writer.name("teamTransfermarket")
      TeamTransfermarket.obj().nullable().toJson(writer, customScalarAdapters, value.teamTransfermarket)
    }

    /**
     * Index order must match the when branches in fromJson; inserting a name anywhere but the end
     * shifts every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "teamTransfermarket"
    )
  }

  /**
   * Reads the team's transfer market block: a title, a live video id and the list of transactions.
   */
  object TeamTransfermarket : Adapter<TransferMarketFilterQuery.TeamTransfermarket> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.TeamTransfermarket {
      var _title: String? = null
      var _liveVideoId: Int? = null
      // Two levels of nullability: the whole list may be null, and so may each entry inside it.
      var _transactions: List<TransferMarketFilterQuery.Transaction?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _liveVideoId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Adapter chain read from the inside out: Transaction object, allowed to be null, inside
          // a JSON array, which may itself be null. For "transactions": [null, {...}] the result
          // is a two-element list whose first entry is null; for "transactions": null the result
          // is null.
          2 -> _transactions = Transaction.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TransferMarketFilterQuery.TeamTransfermarket(
        title = _title,
        liveVideoId = _liveVideoId,
        transactions = _transactions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.TeamTransfermarket,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("liveVideoId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.liveVideoId)

      writer.name("transactions")
      // Has to use the same adapter chain as fromJson, so that a list containing null entries
      // writes back as a JSON array with nulls in it.
      Transaction.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.transactions)
    }

    /**
     * Positions 0, 1 and 2 correspond to the branches for title, liveVideoId and transactions.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "liveVideoId",
      "transactions"
    )
  }

  /**
   * Reads one transaction with twelve optional fields. Scalars go through the nullable string and
   * int adapters, the two enums through their generated type adapters, and the five nested objects
   * through the adapters further down.
   */
  object Transaction : Adapter<TransferMarketFilterQuery.Transaction> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.Transaction {
      // Each slot starts out null, and any key the response omits leaves its field null in the
      // model, because none of these fields is checked with missingField.
      var _id: String? = null
      var _videoId: Int? = null
      var _url: String? = null
      var _modifiedDate: String? = null
      var _status: TransferStatus? = null
      var _transferKind: TransferKind? = null
      var _transferValue: String? = null
      var _poll: TransferMarketFilterQuery.Poll? = null
      var _relatedContent: TransferMarketFilterQuery.RelatedContent? = null
      var _entity: TransferMarketFilterQuery.Entity? = null
      var _comingFrom: TransferMarketFilterQuery.ComingFrom? = null
      var _goingTo: TransferMarketFilterQuery.GoingTo? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _videoId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _modifiedDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // TransferStatus and TransferKind are converted by adapters that live with the schema
          // types; nullable() means a JSON null never reaches them.
          4 -> _status = TransferStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> _transferKind = TransferKind_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _transferValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Poll is a plain object and has no __typename branching, so it uses obj() without
          // buffering.
          7 -> _poll = Poll.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) asks for a buffered object. RelatedContent.fromJson reads __typename and
          // then calls reader.rewind() to read the same object a second time, and that is only
          // possible once the object has been buffered.
          8 -> _relatedContent = RelatedContent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> _comingFrom = ComingFrom.obj(true).nullable().fromJson(reader, customScalarAdapters)
          11 -> _goingTo = GoingTo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every constructor argument is nullable, so the result is built directly from whatever the
      // loop collected.
      return TransferMarketFilterQuery.Transaction(
        id = _id,
        videoId = _videoId,
        url = _url,
        modifiedDate = _modifiedDate,
        status = _status,
        transferKind = _transferKind,
        transferValue = _transferValue,
        poll = _poll,
        relatedContent = _relatedContent,
        entity = _entity,
        comingFrom = _comingFrom,
        goingTo = _goingTo
      )
    }

    /**
     * Writes fields in RESPONSE_NAMES order and uses the same adapter for each field as fromJson,
     * so reading the output back produces an equal Transaction.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.Transaction,
    ) {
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
      // The buffered flag in obj(true) is repeated here so both directions use the same wrapped
      // adapter.
      RelatedContent.obj(true).nullable().toJson(writer, customScalarAdapters, value.relatedContent)

      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)

      writer.name("comingFrom")
      ComingFrom.obj(true).nullable().toJson(writer, customScalarAdapters, value.comingFrom)

      writer.name("goingTo")
      GoingTo.obj(true).nullable().toJson(writer, customScalarAdapters, value.goingTo)
    }

    /**
     * Twelve names, indexed 0 to 11, matching the twelve branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "videoId",
      "url",
      "modifiedDate",
      "status",
      "transferKind",
      "transferValue",
      "poll",
      "relatedContent",
      "entity",
      "comingFrom",
      "goingTo"
    )
  }

  /**
   * Reads the optional poll attached to a transaction, which carries an id and a url.
   */
  object Poll : Adapter<TransferMarketFilterQuery.Poll> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.Poll {
      var _id: String? = null
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TransferMarketFilterQuery.Poll(
        id = _id,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.Poll,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Indices 0 and 1 correspond to the id and url branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "url"
    )
  }

  /**
   * Polymorphic adapter: the Multicontent fragment fields get filled in only when the object's
   * __typename says Multicontent.
   */
  object RelatedContent : Adapter<TransferMarketFilterQuery.RelatedContent> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.RelatedContent {
      // Stays null unless the typename check below passes.
      var _onMulticontent: TransferMarketFilterQuery.OnMulticontent? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null variant, because the typename has to be a string.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without a __typename there is no type to test fragments against, so parsing stops with
      // IllegalStateException. The query therefore has to request __typename on relatedContent.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // evaluate is true when __typename is Multicontent. For
      // {"__typename":"Multicontent","title":"A"} it passes and title "A" is read next; for a
      // __typename of "Video" it fails and onMulticontent stays null.
      if (possibleTypes("Multicontent").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Moves back to the start of the buffered object so that OnMulticontent can read title and
        // url from the same object the first pass went through.
        reader.rewind()
        _onMulticontent = OnMulticontent.fromJson(reader, customScalarAdapters)
      }

      // __typename is certainly non-null at this point, since the null case threw above.
      return TransferMarketFilterQuery.RelatedContent(
        __typename = __typename,
        onMulticontent = _onMulticontent
      )
    }

    /**
     * OnMulticontent.toJson writes title and url with no braces of its own, so they land in the
     * same JSON object as __typename. That flat shape is the one fromJson reads after rewinding.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.RelatedContent,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A null fragment means the type did not match, so only __typename is written.
      if (value.onMulticontent != null) {
        OnMulticontent.toJson(writer, customScalarAdapters, value.onMulticontent)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Reads the Multicontent fragment's fields. RelatedContent calls it only after rewinding, which
   * makes the __typename key visible again here, but it is not in this adapter's RESPONSE_NAMES.
   */
  object OnMulticontent : Adapter<TransferMarketFilterQuery.OnMulticontent> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.OnMulticontent {
      // Both fields are optional, so an object of type Multicontent that has neither key still
      // yields an OnMulticontent with both values null.
      var _title: String? = null
      var _url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TransferMarketFilterQuery.OnMulticontent(
        title = _title,
        url = _url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.OnMulticontent,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "url"
    )
  }

  /**
   * Polymorphic adapter for the transferred entity, which can be a player or a coach, each with
   * its own fragment.
   */
  object Entity : Adapter<TransferMarketFilterQuery.Entity> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.Entity {
      var _onTransferMarketPlayer: TransferMarketFilterQuery.OnTransferMarketPlayer? = null
      var _onTransferMarketCoach: TransferMarketFilterQuery.OnTransferMarketCoach? = null
      var __typename: String? = null
      // First pass reads only __typename; the fragment fields are read afterwards, once the object
      // has been rewound.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same requirement as in RelatedContent: without __typename neither fragment can be chosen,
      // so parsing stops.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each check tests one named type against the single __typename, so at most one of the two
      // fragments is filled in. For "TransferMarketPlayer" only onTransferMarketPlayer is
      // non-null.
      if (possibleTypes("TransferMarketPlayer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind is needed before each fragment read because the first pass has already moved the
        // reader past the object's fields; Entity is read with obj(true) so that it can rewind.
        reader.rewind()
        _onTransferMarketPlayer = OnTransferMarketPlayer.fromJson(reader, customScalarAdapters)
      }

      // A separate if rather than else-if; it still cannot match at the same time as the player
      // check, because the type names differ.
      if (possibleTypes("TransferMarketCoach").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onTransferMarketCoach = OnTransferMarketCoach.fromJson(reader, customScalarAdapters)
      }

      // A typename that matches neither fragment gives an Entity in which only __typename is set.
      return TransferMarketFilterQuery.Entity(
        __typename = __typename,
        onTransferMarketPlayer = _onTransferMarketPlayer,
        onTransferMarketCoach = _onTransferMarketCoach
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.Entity,
    ) {
      // The fragment adapters below add their fields to this same object, next to __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onTransferMarketPlayer != null) {
        OnTransferMarketPlayer.toJson(writer, customScalarAdapters, value.onTransferMarketPlayer)
      }

      if (value.onTransferMarketCoach != null) {
        OnTransferMarketCoach.toJson(writer, customScalarAdapters, value.onTransferMarketCoach)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Reads the player fragment. The name is required, and position and the two photo URLs are
   * optional.
   */
  object OnTransferMarketPlayer : Adapter<TransferMarketFilterQuery.OnTransferMarketPlayer> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.OnTransferMarketPlayer {
      var _name: String? = null
      var _position: String? = null
      var _photoURL: String? = null
      var _contextualPhotoURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter rather than the nullable variant, because name is required in the model.
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _position = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _photoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _contextualPhotoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // When the name key never appears, _name stays null and missingField raises an error, so a
      // player is never built without a name.
      return TransferMarketFilterQuery.OnTransferMarketPlayer(
        name = _name ?: missingField(reader, "name"),
        position = _position,
        photoURL = _photoURL,
        contextualPhotoURL = _contextualPhotoURL
      )
    }

    /**
     * value.name has a non-null type, so StringAdapter can write it without a null branch.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.OnTransferMarketPlayer,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("position")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.position)

      writer.name("photoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoURL)

      writer.name("contextualPhotoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contextualPhotoURL)
    }

    /**
     * Four names for the four branches; position sits at index 1 here, which is why the photo URLs
     * take indices 2 and 3.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "position",
      "photoURL",
      "contextualPhotoURL"
    )
  }

  /**
   * Reads the coach fragment. It is like the player fragment but has no position field, so its
   * indices differ from OnTransferMarketPlayer's.
   */
  object OnTransferMarketCoach : Adapter<TransferMarketFilterQuery.OnTransferMarketCoach> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.OnTransferMarketCoach {
      var _name: String? = null
      var _photoURL: String? = null
      var _contextualPhotoURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 1 here is photoURL, not position as it is in the player adapter.
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _photoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _contextualPhotoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same rule as for a player: a coach object without a name raises an error instead of
      // returning a partial model.
      return TransferMarketFilterQuery.OnTransferMarketCoach(
        name = _name ?: missingField(reader, "name"),
        photoURL = _photoURL,
        contextualPhotoURL = _contextualPhotoURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.OnTransferMarketCoach,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("photoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.photoURL)

      writer.name("contextualPhotoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contextualPhotoURL)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "photoURL",
      "contextualPhotoURL"
    )
  }

  /**
   * Polymorphic adapter for the team a transaction comes from; only the TransferMarketTeam type
   * has a fragment.
   */
  object ComingFrom : Adapter<TransferMarketFilterQuery.ComingFrom> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.ComingFrom {
      var _onTransferMarketTeam: TransferMarketFilterQuery.OnTransferMarketTeam? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Needed for the same reason as in the other polymorphic adapters: without __typename the
      // fragment cannot be chosen.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // For __typename "TransferMarketTeam" the object is read again as OnTransferMarketTeam; any
      // other type leaves the fragment null.
      if (possibleTypes("TransferMarketTeam").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onTransferMarketTeam = OnTransferMarketTeam.fromJson(reader, customScalarAdapters)
      }

      return TransferMarketFilterQuery.ComingFrom(
        __typename = __typename,
        onTransferMarketTeam = _onTransferMarketTeam
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.ComingFrom,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the team fields into the same object as __typename, matching the flat shape
      // fromJson expects.
      if (value.onTransferMarketTeam != null) {
        OnTransferMarketTeam.toJson(writer, customScalarAdapters, value.onTransferMarketTeam)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Reads the team fragment for comingFrom: a required popularName, an optional nickname, two
   * badge image strings and an optional colors object.
   */
  object OnTransferMarketTeam : Adapter<TransferMarketFilterQuery.OnTransferMarketTeam> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.OnTransferMarketTeam {
      var _popularName: String? = null
      var _nickname: String? = null
      var _badge_svg: String? = null
      var _badge_png: String? = null
      var _colors: TransferMarketFilterQuery.Colors? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // popularName is read with the non-null StringAdapter, since it is the one required
          // field of the fragment.
          0 -> _popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _badge_svg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _badge_png = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Colors is a plain nested object, so obj() without buffering is enough.
          4 -> _colors = Colors.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If popularName is absent, missingField raises an error; every other field may come through
      // as null.
      return TransferMarketFilterQuery.OnTransferMarketTeam(
        popularName = _popularName ?: missingField(reader, "popularName"),
        nickname = _nickname,
        badge_svg = _badge_svg,
        badge_png = _badge_png,
        colors = _colors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.OnTransferMarketTeam,
    ) {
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

    /**
     * badge_svg and badge_png keep their underscore spelling both as JSON keys and in the model's
     * field names.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "popularName",
      "nickname",
      "badge_svg",
      "badge_png",
      "colors"
    )
  }

  /**
   * Reads the primary and secondary colors of the team that comingFrom points to; both are
   * optional strings.
   */
  object Colors : Adapter<TransferMarketFilterQuery.Colors> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.Colors {
      var _primary: String? = null
      var _secondary: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TransferMarketFilterQuery.Colors(
        primary = _primary,
        secondary = _secondary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.Colors,
    ) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)

      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
    }

    /**
     * Indices 0 and 1 correspond to primary and secondary.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "primary",
      "secondary"
    )
  }

  /**
   * Same shape as ComingFrom, but builds GoingTo and the numbered OnTransferMarketTeam1 model, so
   * the two team directions stay separate types.
   */
  object GoingTo : Adapter<TransferMarketFilterQuery.GoingTo> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.GoingTo {
      var _onTransferMarketTeam: TransferMarketFilterQuery.OnTransferMarketTeam1? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // GoingTo needs __typename as well; without it parsing stops here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The same TransferMarketTeam test as in ComingFrom, but a match is read with
      // OnTransferMarketTeam1.
      if (possibleTypes("TransferMarketTeam").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Possible because goingTo is read with obj(true) in Transaction, which buffers the
        // object.
        reader.rewind()
        _onTransferMarketTeam = OnTransferMarketTeam1.fromJson(reader, customScalarAdapters)
      }

      return TransferMarketFilterQuery.GoingTo(
        __typename = __typename,
        onTransferMarketTeam = _onTransferMarketTeam
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.GoingTo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter adds its fields to the object that already holds __typename.
      if (value.onTransferMarketTeam != null) {
        OnTransferMarketTeam1.toJson(writer, customScalarAdapters, value.onTransferMarketTeam)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Mirrors OnTransferMarketTeam field for field but produces the goingTo model types, so a change
   * to one team adapter does not carry over to the other.
   */
  object OnTransferMarketTeam1 : Adapter<TransferMarketFilterQuery.OnTransferMarketTeam1> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.OnTransferMarketTeam1 {
      var _popularName: String? = null
      var _nickname: String? = null
      var _badge_svg: String? = null
      var _badge_png: String? = null
      // Typed as Colors1 rather than Colors, because the goingTo selection has its own colors
      // model.
      var _colors: TransferMarketFilterQuery.Colors1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _popularName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _nickname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _badge_svg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _badge_png = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Must use Colors1 so that the value fits the _colors slot declared above.
          4 -> _colors = Colors1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // As with comingFrom, a missing popularName raises an error through missingField.
      return TransferMarketFilterQuery.OnTransferMarketTeam1(
        popularName = _popularName ?: missingField(reader, "popularName"),
        nickname = _nickname,
        badge_svg = _badge_svg,
        badge_png = _badge_png,
        colors = _colors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.OnTransferMarketTeam1,
    ) {
      writer.name("popularName")
      StringAdapter.toJson(writer, customScalarAdapters, value.popularName)

      writer.name("nickname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nickname)

      writer.name("badge_svg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badge_svg)

      writer.name("badge_png")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.badge_png)

      writer.name("colors")
      // Writes back with Colors1, the adapter fromJson reads it with, keeping the two directions
      // symmetric.
      Colors1.obj().nullable().toJson(writer, customScalarAdapters, value.colors)
    }

    /**
     * Has to keep the same order as the five when branches in fromJson above.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "popularName",
      "nickname",
      "badge_svg",
      "badge_png",
      "colors"
    )
  }

  /**
   * Same two optional color strings as Colors, but for the team that goingTo points to.
   */
  object Colors1 : Adapter<TransferMarketFilterQuery.Colors1> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): TransferMarketFilterQuery.Colors1 {
      var _primary: String? = null
      var _secondary: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TransferMarketFilterQuery.Colors1(
        primary = _primary,
        secondary = _secondary
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TransferMarketFilterQuery.Colors1,
    ) {
      writer.name("primary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)

      writer.name("secondary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)
    }

    /**
     * Indices 0 and 1 correspond to primary and secondary, the same as in Colors.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "primary",
      "secondary"
    )
  }
}
