/*
 * Converts TransferStatus to and from JSON strings: reading passes the text to safeValueOf, so
 * unrecognised values become UNKNOWN__, and writing emits rawValue.
 */
package com.apollographql.apollo.transfermarket.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.transfermarket.data.type.TransferStatus

public object TransferStatus_ResponseAdapter : Adapter<TransferStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TransferStatus {
    val str = reader.nextString()!!
    return TransferStatus.safeValueOf(str)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransferStatus,
  ) {
    // Writing UNKNOWN__ sends the literal text "UNKNOWN__", not the unrecognised string that was
    // read, so that string is lost on a read and write round trip.
    writer.value(value.rawValue)
  }
}
