/*
 * Writes the team query's one variable as JSON: the name teamId followed by its Int value. The
 * withDefaultValues flag does not change what is written here.
 */
package com.apollographql.apollo.widgets.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.widgets.HeartTeamQuery

@StabilityInferred(parameters = 1)
object HeartTeamQuery_VariablesAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: HeartTeamQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("teamId")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.teamId)
    }
}
