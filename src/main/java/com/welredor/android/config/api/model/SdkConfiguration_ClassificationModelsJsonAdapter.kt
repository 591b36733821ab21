/*
 * Reads and writes SdkConfiguration.ClassificationModels as a JSON object with is_enabled and
 * debounce_ms keys. Reading records which keys were present in a bit mask. When both keys appear,
 * it calls the normal constructor; otherwise it calls the Kotlin default-arguments constructor
 * through reflection, so the class's own defaults fill the gaps. Writing always emits both keys.
 */
package com.welredor.android.config.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SdkConfiguration_ClassificationModelsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SdkConfiguration.ClassificationModels>() {
    @Volatile
    private var constructorRef: Constructor<SdkConfiguration.ClassificationModels>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("is_enabled", "debounce_ms")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isEnabled"
        )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "debounceMs"
        )

    override fun fromJson(reader: JsonReader): SdkConfiguration.ClassificationModels {
        // These starting values are placeholders. A key present in the JSON overwrites its value,
        // and for a missing key the constructor's default replaces it.
        var isEnabled = false
        var debounceMs = 0L
        // A bit stays set for each property missing from the JSON, so its default value is used
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isEnabled =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                    // Bit 0 tracks is_enabled and bit 1 tracks debounce_ms, and each bit is
                    // cleared once its key is read.
                    mask = mask and 1.inv()
                }
                1 -> {
                    debounceMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debounceMs", "debounce_ms", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                else -> { /* no-op */ }
            }
        }
        reader.endObject()
        // Both bits cleared gives -1 & ~1 & ~2 = -4, meaning every value came from the JSON. With
        // only is_enabled present the mask is -2, bit 1 stays set, and debounce_ms takes its
        // declared default.
        if (mask == -4) {
            return SdkConfiguration.ClassificationModels(isEnabled, debounceMs)
        }
        // The default-arguments constructor takes the two values, then the Int mask, then a marker
        // parameter that is passed as null.
        val localConstructor = this.constructorRef
            ?: SdkConfiguration.ClassificationModels::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(isEnabled, debounceMs, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: SdkConfiguration.ClassificationModels?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value.isEnabled)
        writer.name("debounce_ms")
        longAdapter.toJson(writer, value.debounceMs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SdkConfiguration.ClassificationModels)"
}
