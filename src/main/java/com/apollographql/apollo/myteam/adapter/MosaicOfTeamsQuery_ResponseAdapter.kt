/*
 * Converts JSON responses of the mosaic query into MosaicOfTeamsQuery model objects and back, with
 * one adapter object per nested selection. Data holds a list of Mosaic groups, each Mosaic holds a
 * list of Team entries, and each Team may hold a Colors object. A parent reads a nested value by
 * wrapping the child adapter with obj(), list() and nullable() and passing it the same reader.
 * Each fromJson loop asks the reader which name in RESPONSE_NAMES comes next and stores that value
 * in a local. Writing emits the fields in a fixed order and hands nested values down the same way.
 */
package com.apollographql.apollo.myteam.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.myteam.MosaicOfTeamsQuery

object MosaicOfTeamsQuery_ResponseAdapter {

    object Data : Adapter<MosaicOfTeamsQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MosaicOfTeamsQuery.Data {
            var _mosaic: List<MosaicOfTeamsQuery.Mosaic>? = null
            while (true) {
                // Data returns straight from inside the loop as soon as selectName yields anything
                // but 0, so an absent mosaic key leaves the field null rather than failing.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The wrappers apply from the inside out: each element is a non-null Mosaic
                    // read as an object, and only the list as a whole may be null.
                    0 -> _mosaic = Mosaic.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else ->
                        return MosaicOfTeamsQuery.Data(
                            mosaic = _mosaic
                        )
                }
            }
        }

        /**
         * Writes only the name/value pairs; the enclosing braces come from whatever wraps this
         * adapter, as obj() does for the nested types in this file.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MosaicOfTeamsQuery.Data) {
            writer.name("mosaic")
            Mosaic.obj().list().nullable().toJson(writer, customScalarAdapters, value.mosaic)
        }

        /**
         * A name's position in this list is the branch number in fromJson, so reordering it
         * without reordering the when branches would store values in the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("mosaic")
    }


    object Mosaic : Adapter<MosaicOfTeamsQuery.Mosaic> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MosaicOfTeamsQuery.Mosaic {
            var _groupName: String? = null
            var _teams: List<MosaicOfTeamsQuery.Team?>? = null
            // Keeps reading until selectName returns something other than 0 or 1, then builds the
            // result from whatever was collected.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _groupName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike the list in Data, each entry here may be null, so an array of an
                    // object followed by null yields a two-element list whose second element is
                    // null.
                    1 -> _teams = Team.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // groupName is required: if it never appeared, the elvis falls through to missingField
            // and the read fails, while teams may stay null.
            return MosaicOfTeamsQuery.Mosaic(
                groupName = _groupName ?: missingField(reader, "groupName"),
                teams = _teams
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MosaicOfTeamsQuery.Mosaic) {
            writer.name("groupName")
            StringAdapter.toJson(writer, customScalarAdapters, value.groupName)

            writer.name("teams")
            Team.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.teams)
        }

        val RESPONSE_NAMES: List<String> = listOf("groupName", "teams")
    }


    object Team : Adapter<MosaicOfTeamsQuery.Team> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MosaicOfTeamsQuery.Team {
            var _id: Int? = null
            var _popularName: String? = null
            var _slug: String? = null
            var _colors: MosaicOfTeamsQuery.Colors? = null
            var _url: String? = null
            var _badgeSvg: String? = null
            var _badgePng: String? = null
            loop@ while (true) {
                // For example, for the key "colors" selectName returns 3, its position in
                // RESPONSE_NAMES, so the value goes into _colors.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _popularName = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _colors = Colors.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _badgeSvg = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _badgePng = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // colors is the only optional Team field. Arguments are evaluated in the order
            // written, so when several fields are absent, missingField names the first of them,
            // such as id before slug.
            return MosaicOfTeamsQuery.Team(
                id = _id ?: missingField(reader, "id"),
                popularName = _popularName ?: missingField(reader, "popularName"),
                slug = _slug ?: missingField(reader, "slug"),
                colors = _colors,
                url = _url ?: missingField(reader, "url"),
                badgeSvg = _badgeSvg ?: missingField(reader, "badgeSvg"),
                badgePng = _badgePng ?: missingField(reader, "badgePng")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MosaicOfTeamsQuery.Team) {
            writer.name("id")
            IntAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("popularName")
            StringAdapter.toJson(writer, customScalarAdapters, value.popularName)

            writer.name("slug")
            StringAdapter.toJson(writer, customScalarAdapters, value.slug)

            // A null colors is still written under its name by the nullable wrapper rather than
            // being left out.
            writer.name("colors")
            Colors.obj().nullable().toJson(writer, customScalarAdapters, value.colors)

            writer.name("url")
            StringAdapter.toJson(writer, customScalarAdapters, value.url)

            writer.name("badgeSvg")
            StringAdapter.toJson(writer, customScalarAdapters, value.badgeSvg)

            writer.name("badgePng")
            StringAdapter.toJson(writer, customScalarAdapters, value.badgePng)
        }

        val RESPONSE_NAMES: List<String> = listOf("id", "popularName", "slug", "colors", "url", "badgeSvg", "badgePng")
    }


    object Colors : Adapter<MosaicOfTeamsQuery.Colors> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MosaicOfTeamsQuery.Colors {
            var _primary: String? = null
            var _secondary: String? = null
            var _tertiary: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter accepts a JSON null, and nothing here calls
                    // missingField, so each colour may be null or absent without failing the read.
                    0 -> _primary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _secondary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _tertiary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return MosaicOfTeamsQuery.Colors(
                primary = _primary,
                secondary = _secondary,
                tertiary = _tertiary
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MosaicOfTeamsQuery.Colors) {
            writer.name("primary")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.primary)

            writer.name("secondary")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.secondary)

            writer.name("tertiary")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tertiary)
        }

        val RESPONSE_NAMES: List<String> = listOf("primary", "secondary", "tertiary")
    }

}
