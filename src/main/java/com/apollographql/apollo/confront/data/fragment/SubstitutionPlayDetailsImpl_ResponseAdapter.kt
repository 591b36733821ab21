/*
 * Converts substitution-play fragment data between JSON and Kotlin objects, with one adapter
 * object per nesting level. SubstitutionPlayDetails reads substitutionDetails, whose adapter reads
 * team, comingIn and leaving through the Team, ComingIn and Leaving adapters. Those three read
 * __typename, then rewind and pass the same JSON object to the TeamDetails or AthleteDetails
 * adapter, so each such object is parsed twice. That rewind is why they are invoked through
 * obj(true), the buffered wrapper, while the two outer levels use plain obj(). Writing mirrors
 * reading: nested fragment fields go into the same JSON object after __typename.
 */
package com.apollographql.apollo.confront.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SubstitutionPlayDetailsImpl_ResponseAdapter {

    object ComingIn : Adapter<com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.ComingIn> {
        /**
         * selectName returns a position in this list, so each index here must match a branch of
         * the when in fromJson.
         */
        val RESPONSE_NAMES = listOf("__typename")

        /**
         * Reads the object in two passes. The loop keeps only __typename and stops once selectName
         * yields anything but 0. Then rewind() goes back to the object's start so AthleteDetails
         * can read its own fields from the beginning. For {"__typename":"X", ...} the first pass
         * sets __typename to "X" and the second builds athleteDetails from the whole object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.ComingIn {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Needs a rewindable reader, which the buffered obj(true) wrapper used by
            // SubstitutionDetails supplies.
            reader.rewind()
            val athleteDetails = AthleteDetailsImpl_ResponseAdapter.AthleteDetails.fromJson(reader, customScalarAdapters)

            // A missing __typename throws via missingField, but only after athleteDetails has
            // already been read.
            return com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.ComingIn(
                __typename = __typename ?: missingField(reader, "__typename"),
                athleteDetails = athleteDetails
            )
        }

        /**
         * Writes into an object opened by the caller's obj wrapper. The fragment adapter appends
         * its fields to that same object rather than nesting them under a key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.ComingIn) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            AthleteDetailsImpl_ResponseAdapter.AthleteDetails.toJson(writer, customScalarAdapters, value.athleteDetails)
        }
    }

    /**
     * Uses the same two-pass read and merged write as ComingIn, producing a Leaving value from the
     * same AthleteDetails fragment adapter.
     */
    object Leaving : Adapter<com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.Leaving> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.Leaving {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val athleteDetails = AthleteDetailsImpl_ResponseAdapter.AthleteDetails.fromJson(reader, customScalarAdapters)

            return com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.Leaving(
                __typename = __typename ?: missingField(reader, "__typename"),
                athleteDetails = athleteDetails
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.Leaving) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            AthleteDetailsImpl_ResponseAdapter.AthleteDetails.toJson(writer, customScalarAdapters, value.athleteDetails)
        }
    }

    /**
     * Handles the object holding team, comingIn and leaving. It never rewinds, so its caller wraps
     * it with unbuffered obj().
     */
    object SubstitutionDetails : Adapter<com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.SubstitutionDetails> {
        /**
         * The order fixes the indexes: 0 is team, 1 is comingIn and 2 is leaving, matching the
         * when branches below.
         */
        val RESPONSE_NAMES = listOf("team", "comingIn", "leaving")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.SubstitutionDetails {
            var team: com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.Team? = null
            var comingIn: com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.ComingIn? = null
            var leaving: com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.Leaving? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() turns a JSON null into a null team. An absent team key also
                    // leaves it null, and neither case raises an error.
                    0 -> team = Team.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // Buffered obj(true) is used because ComingIn.fromJson rewinds, and the same
                    // holds for Leaving on the next line.
                    1 -> comingIn = ComingIn.obj(true).fromJson(reader, customScalarAdapters)
                    2 -> leaving = Leaving.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Only comingIn and leaving are checked. {"comingIn":{...},"leaving":{...}} yields
            // team = null, while leaving out "leaving" makes missingField throw.
            return com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.SubstitutionDetails(
                team = team,
                comingIn = comingIn ?: missingField(reader, "comingIn"),
                leaving = leaving ?: missingField(reader, "leaving")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.SubstitutionDetails) {
            writer.name("team")
            // The team key is always written, with an explicit null value when team is null, so
            // the output carries all three keys.
            Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)

            writer.name("comingIn")
            ComingIn.obj(true).toJson(writer, customScalarAdapters, value.comingIn)

            writer.name("leaving")
            Leaving.obj(true).toJson(writer, customScalarAdapters, value.leaving)
        }
    }

    /**
     * Top-level adapter for the fragment. Its one field is required and is read without buffering
     * because SubstitutionDetails does not rewind.
     */
    object SubstitutionPlayDetails : Adapter<com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails> {
        val RESPONSE_NAMES = listOf("substitutionDetails")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails {
            var substitutionDetails: com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.SubstitutionDetails? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> substitutionDetails = SubstitutionDetails.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails(
                substitutionDetails = substitutionDetails ?: missingField(reader, "substitutionDetails")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails) {
            writer.name("substitutionDetails")
            SubstitutionDetails.obj().toJson(writer, customScalarAdapters, value.substitutionDetails)
        }
    }

    /**
     * Uses the same two-pass pattern as ComingIn, with TeamDetails in place of AthleteDetails, and
     * is reached from SubstitutionDetails through obj(true).nullable().
     */
    object Team : Adapter<com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.Team> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.Team {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds so TeamDetails reads the full object, relying on the buffered obj(true)
            // wrapper that SubstitutionDetails applies.
            reader.rewind()
            val teamDetails = TeamDetailsImpl_ResponseAdapter.TeamDetails.fromJson(reader, customScalarAdapters)

            return com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.Team(
                __typename = __typename ?: missingField(reader, "__typename"),
                teamDetails = teamDetails
            )
        }

        /**
         * Emits __typename before the TeamDetails fields, all within one JSON object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.confront.data.fragment.SubstitutionPlayDetails.Team) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            TeamDetailsImpl_ResponseAdapter.TeamDetails.toJson(writer, customScalarAdapters, value.teamDetails)
        }
    }
}
