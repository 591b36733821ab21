/*
 * Reads and writes TransferKind values as plain JSON strings, using TransferKind.safeValueOf when
 * reading and the enum's rawValue when writing.
 */
package com.apollographql.apollo.transfermarket.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.transfermarket.data.type.TransferKind

public object TransferKind_ResponseAdapter : Adapter<TransferKind> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TransferKind {
    // The !! throws a NullPointerException if the reader returns null instead of a string.
    val str = reader.nextString()!!
    return TransferKind.safeValueOf(str)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransferKind,
  ) {
    writer.value(value.rawValue)
  }
}
