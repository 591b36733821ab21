/*
 * Lets DataStore store TeamDataProto as protobuf bytes: reading parses the stream, writing
 * serializes into it, and the empty default instance is used when no file exists.
 */
package com.selvoro.core.widgets

import androidx.datastore.core.Serializer
import com.selvoro.ge.proto.TeamDataProto
import java.io.InputStream
import java.io.OutputStream

internal object TeamDataSerializer : Serializer<TeamDataProto> {
    override val defaultValue: TeamDataProto = TeamDataProto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream) =
        TeamDataProto.parseFrom(input)

    override suspend fun writeTo(t: TeamDataProto, output: OutputStream) =
        t.writeTo(output)

}
