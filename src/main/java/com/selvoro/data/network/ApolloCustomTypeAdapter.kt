/*
 * Handles a custom GraphQL scalar as a String: output is written as a JSON string, and any input
 * value is read and turned into text.
 */
package com.selvoro.data.network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

class ApolloCustomTypeAdapter : Adapter<String> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: String) {
        writer.value(value)
    }

    /**
     * A number such as 42 comes back as "42".
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String = "${AnyAdapter.fromJson(reader, customScalarAdapters)}"
}
