/*
 * Reads and writes AudienceMatchingRequestBody as a JSON object with one known key, identities.
 * The list value itself goes to a Moshi adapter for List<Identity>, which is looked up once in the
 * constructor. fromJson and toJson share only that adapter and the name options, so one instance
 * can serve repeated calls.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AudienceMatchingRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudienceMatchingRequestBody>() {
    /**
     * selectName returns the index of a matched name in this list, so 0 stands for identities and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identities")

    private val listOfIdentityAdapter: JsonAdapter<List<Identity>> =
        moshi.adapter<List<Identity>>(
            Types.newParameterizedType(MutableList::class.java, Identity::class.java),
            emptySet(),
            "identities",
        )

    override fun fromJson(reader: JsonReader): AudienceMatchingRequestBody {
        var identities: List<Identity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    identities = listOfIdentityAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while an absent key fails only after the
                    // whole object has been read.
                    if (identities == null) {
                        throw Util.unexpectedNull(
                            "identities",
                            "identities",
                            reader,
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If identities appears twice, the later value wins; for {"x":1} the loop skips x and
        // missingProperty throws.
        return AudienceMatchingRequestBody(
            identities = identities ?: throw Util.missingProperty("identities", "identities", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudienceMatchingRequestBody?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identities")
        listOfIdentityAdapter.toJson(writer, value_.identities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AudienceMatchingRequestBody"})"
}
