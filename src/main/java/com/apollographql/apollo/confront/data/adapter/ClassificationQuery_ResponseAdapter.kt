/*
 * Converts the classification query's JSON response to and from ClassificationQuery's model types,
 * with one Adapter object for each selected object type. Data reads the root field, which nests
 * ChampionshipEditionByTransmissionId; that object's championship and currentPhase fields use the
 * Championship and CurrentPhase adapters, and CurrentPhase reads Standings. Each fromJson loops
 * over selectName against its RESPONSE_NAMES list, stores each matched field and builds the model
 * after the loop, and each toJson writes those same fields in list order. Standings alone is
 * polymorphic: it reads __typename first, then rewinds and parses the same object again with each
 * phase fragment adapter whose type matches.
 */
package com.apollographql.apollo.confront.data.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.compat.Assertions
import com.apollographql.apollo.compat.BooleanExpressions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.confront.data.ClassificationQuery
import com.apollographql.apollo.confront.data.fragment.KnockoutPhaseFragment
import com.apollographql.apollo.confront.data.fragment.KnockoutPhaseFragmentImpl_ResponseAdapter
import com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragment
import com.apollographql.apollo.confront.data.fragment.RoundRobinGroupPhaseFragmentImpl_ResponseAdapter
import com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragment
import com.apollographql.apollo.confront.data.fragment.RoundRobinPhaseFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
@StabilityInferred(parameters = 1)
object ClassificationQuery_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<ClassificationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClassificationQuery.Data {
      // Stays null when the key is absent or JSON null, because nothing here requires this field.
      var championshipEditionByTransmissionId: ClassificationQuery.ChampionshipEditionByTransmissionId? = null
      while(true) {
        // selectName gives the index of the current key in RESPONSE_NAMES, so each when branch
        // must match that list's order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> championshipEditionByTransmissionId = Adapters._nullable(Adapters._obj(ChampionshipEditionByTransmissionId)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClassificationQuery.Data(championshipEditionByTransmissionId)
    }

    /**
     * Writes only field names and values; the surrounding object is begun and ended by the caller,
     * and for nested fields by _obj.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClassificationQuery.Data) {
      writer.name("championshipEditionByTransmissionId")
      Adapters._nullable(Adapters._obj(ChampionshipEditionByTransmissionId)).toJson(writer, customScalarAdapters, value.championshipEditionByTransmissionId)
    }

    /**
     * The order of this list defines the indexes used by fromJson's when branches, so a new field
     * needs an entry and a branch at the same position.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "championshipEditionByTransmissionId"
    )
  }

  @StabilityInferred(parameters = 0)
  object Standings : Adapter<ClassificationQuery.Standings> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClassificationQuery.Standings {
      var knockoutPhaseFragment: KnockoutPhaseFragment? = null
      var __typename: String? = null
      // This first pass looks only for __typename; the fragment fields are left for the fragment
      // adapters to read after a rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object had no __typename, since every fragment
      // choice below depends on it.
      check(__typename != null) {
        "__typename was not found"
      }
      var roundRobinPhaseFragment: RoundRobinPhaseFragment? = null
      // The test passes when __typename is one of the listed possible types. For example,
      // __typename "KnockoutPhase" passes only the third test, so roundRobinPhaseFragment and
      // roundRobinGroupPhaseFragment stay null.
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("RoundRobinPhase"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind returns the reader to the start of the buffered object, so the fragment adapter
        // sees every field, including those the first pass skipped; CurrentPhase turns buffering
        // on for Standings so that this works.
        reader.rewind()
        roundRobinPhaseFragment = RoundRobinPhaseFragmentImpl_ResponseAdapter.RoundRobinPhaseFragment.fromJson(reader, customScalarAdapters)
      }
      var roundRobinGroupPhaseFragment: RoundRobinGroupPhaseFragment? = null
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("RoundRobinGroupPhase"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        roundRobinGroupPhaseFragment = RoundRobinGroupPhaseFragmentImpl_ResponseAdapter.RoundRobinGroupPhaseFragment.fromJson(reader, customScalarAdapters)
      }
      if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("KnockoutPhase"), customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        knockoutPhaseFragment = KnockoutPhaseFragmentImpl_ResponseAdapter.KnockoutPhaseFragment.fromJson(reader, customScalarAdapters)
      }
      // __typename is non-null here because of the check above, and each fragment whose type did
      // not match stays null.
      return ClassificationQuery.Standings(__typename,
          roundRobinPhaseFragment, roundRobinGroupPhaseFragment, knockoutPhaseFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClassificationQuery.Standings) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Each present fragment writes its fields into the same object after __typename, with no
      // nested key of its own.
      if (value.roundRobinPhaseFragment != null) {
        RoundRobinPhaseFragmentImpl_ResponseAdapter.RoundRobinPhaseFragment.toJson(writer, customScalarAdapters, value.roundRobinPhaseFragment)
      }
      if (value.roundRobinGroupPhaseFragment != null) {
        RoundRobinGroupPhaseFragmentImpl_ResponseAdapter.RoundRobinGroupPhaseFragment.toJson(writer, customScalarAdapters, value.roundRobinGroupPhaseFragment)
      }
      if (value.knockoutPhaseFragment != null) {
        KnockoutPhaseFragmentImpl_ResponseAdapter.KnockoutPhaseFragment.toJson(writer, customScalarAdapters, value.knockoutPhaseFragment)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  @StabilityInferred(parameters = 0)
  object CurrentPhase : Adapter<ClassificationQuery.CurrentPhase> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClassificationQuery.CurrentPhase {
      var name: String? = null
      var standings: ClassificationQuery.Standings? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument to _obj buffers the standings object, which Standings.fromJson needs
          // so it can rewind and parse that object once per matching fragment.
          1 -> standings = Adapters._nullable(Adapters._obj(Standings, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClassificationQuery.CurrentPhase(name, standings)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClassificationQuery.CurrentPhase) {
      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("standings")
      Adapters._nullable(Adapters._obj(Standings, true)).toJson(writer, customScalarAdapters, value.standings)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "standings"
    )
  }

  @StabilityInferred(parameters = 0)
  object ChampionshipEditionByTransmissionId : Adapter<ClassificationQuery.ChampionshipEditionByTransmissionId> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClassificationQuery.ChampionshipEditionByTransmissionId {
      var name: String? = null
      var championship: ClassificationQuery.Championship? = null
      var currentPhase: ClassificationQuery.CurrentPhase? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter expects a non-null string, unlike the NullableStringAdapter used for the
          // optional name and url fields.
          0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> championship = Adapters._nullable(Adapters._obj(Championship)).fromJson(reader, customScalarAdapters)
          2 -> currentPhase = Adapters._nullable(Adapters._obj(CurrentPhase)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClassificationQuery.ChampionshipEditionByTransmissionId(
          name = name ?: Assertions.missingField(reader, "name"),
          championship = championship,
          currentPhase = currentPhase
      )
    }

    /**
     * Writes all three keys, with explicit JSON nulls for an absent championship or currentPhase,
     * because the nullable adapters emit null values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClassificationQuery.ChampionshipEditionByTransmissionId) {
      writer.name("name")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("championship")
      Adapters._nullable(Adapters._obj(Championship)).toJson(writer, customScalarAdapters, value.championship)
      writer.name("currentPhase")
      Adapters._nullable(Adapters._obj(CurrentPhase)).toJson(writer, customScalarAdapters, value.currentPhase)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "championship",
      "currentPhase"
    )
  }

  @StabilityInferred(parameters = 0)
  object Championship : Adapter<ClassificationQuery.Championship> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClassificationQuery.Championship {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ClassificationQuery.Championship(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ClassificationQuery.Championship) {
      writer.name("url")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )
  }
}
