/*
 * Converts InternalEvent to and from a JSON object using Moshi, with one delegate adapter per
 * value type built once in the constructor. fromJson reads every recognised key into a local
 * variable and skips any unknown key. It then builds the event in one of two ways, chosen by a
 * bitmask that records which defaultable keys were seen: it calls the constructor directly, or it
 * calls a reflectively cached constructor that fills in defaults. toJson writes all fourteen
 * properties back in a fixed order.
 */
package com.selvoro.horizonclient.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InternalEventJsonAdapter(moshi: Moshi) : JsonAdapter<InternalEvent>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers 0 to 13 in fromJson; any key not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "contentType",
            "url", "properties", "horizonClientReferer", "horizonClientVersion", "horizonRelationId",
            "horizonActionSequence", "horizonClientContextID", "horizonActionExtraAttributes",
            "actionTs", "horizonActionUUID", "user")

    /**
     * Every non-null String property shares this one adapter; the "id" label only names the
     * property in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Suppress("UNCHECKED_CAST")
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, Any::class.java), emptySet(), "properties") as JsonAdapter<Map<String, Any?>>

    /**
     * Only horizonRelationId uses this adapter, so it is the one String property where a JSON null
     * is kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "horizonRelationId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "horizonActionSequence")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "actionTs")

    @Suppress("UNCHECKED_CAST")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, String::class.java), emptySet(), "user") as JsonAdapter<Map<String, String>>

    /**
     * Filled on first use by the defaults path and reused afterwards. Volatile makes the stored
     * reference visible across threads; if two threads race, both look it up and either one stores
     * it.
     */
    @Volatile
    private var constructorRef: Constructor<InternalEvent>? = null

    /**
     * Each value is read into a nullable local and checked only after the whole object is
     * consumed. An explicit JSON null for a required key fails at once with unexpectedNull, while
     * an absent required key fails after endObject with missingProperty. A repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): InternalEvent {
        var id: String? = null
        var version: String? = null
        var contentType: String? = null
        var url: String? = null
        var properties: Map<String, Any?>? = null
        var horizonClientReferer: String? = null
        var horizonClientVersion: String? = null
        var horizonRelationId: String? = null
        var horizonActionSequence: Int? = null
        var horizonClientContextID: String? = null
        var horizonActionExtraAttributes: String? = null
        // A primitive needs a starting value; if actionTs never appears, this 0L is still passed,
        // but bit 0x800 stays set, so the defaults constructor ignores it.
        var actionTs: Long = 0L
        var horizonActionUUID: String? = null
        var user: Map<String, String>? = null
        // Starts with all bits set. Clearing bit n records that constructor parameter n was read,
        // so its default is not needed; only bits 10, 11 and 12 are ever cleared.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are turned into a value and skipped, so extra fields in the
                    // input are tolerated.
                    reader.promoteNameToValue()
                    reader.skipValue()
                }
                // Branches 0 to 6, 9 and 13 are required properties; reading a JSON null for any
                // of them throws here instead of storing null.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> version = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("version", "version", reader)
                2 -> contentType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contentType", "contentType", reader)
                3 -> url = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("url", "url", reader)
                4 -> properties = mapOfStringAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("properties", "properties", reader)
                5 -> horizonClientReferer = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("horizonClientReferer", "horizonClientReferer",
                                reader)
                6 -> horizonClientVersion = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("horizonClientVersion", "horizonClientVersion",
                                reader)
                7 -> {
                    // Null is a valid value here, and a missing key leaves it null as well, so
                    // this property never makes parsing fail.
                    horizonRelationId = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    horizonActionSequence = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("horizonActionSequence",
                                    "horizonActionSequence", reader)
                }
                9 -> horizonClientContextID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("horizonClientContextID",
                                "horizonClientContextID", reader)
                10 -> {
                    horizonActionExtraAttributes = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("horizonActionExtraAttributes",
                                    "horizonActionExtraAttributes", reader)
                    // horizonActionExtraAttributes is parameter 10, so 0x400 is bit 10; actionTs
                    // (11) and horizonActionUUID (12) clear 0x800 and 0x1000 in the same way.
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    actionTs = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("actionTs", "actionTs", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    horizonActionUUID = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("horizonActionUUID",
                                    "horizonActionUUID", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> user = mapOfStringStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("user", "user", reader)
            }
        }
        reader.endObject()
        // -1 with 0x400, 0x800 and 0x1000 cleared is -1 - 7168 = -7169, so this holds only when
        // all three defaultable keys were read. Their locals are then non-null, and the ordinary
        // constructor needs no defaults.
        if (mask == -7169) {
            // All parameters present, binding directly
            return InternalEvent(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    version ?: throw Util.missingProperty("version", "version", reader),
                    contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
                    url ?: throw Util.missingProperty("url", "url", reader),
                    properties ?: throw Util.missingProperty("properties", "properties", reader),
                    horizonClientReferer ?: throw Util.missingProperty("horizonClientReferer", "horizonClientReferer", reader),
                    horizonClientVersion ?: throw Util.missingProperty("horizonClientVersion", "horizonClientVersion", reader),
                    horizonRelationId,
                    horizonActionSequence ?: throw Util.missingProperty("horizonActionSequence", "horizonActionSequence", reader),
                    horizonClientContextID ?: throw Util.missingProperty("horizonClientContextID", "horizonClientContextID", reader),
                    horizonActionExtraAttributes ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                    actionTs,
                    horizonActionUUID ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                    user ?: throw Util.missingProperty("user", "user", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                    InternalEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, MutableMap::class.java, String::class.java, String::class.java,
                    String::class.java, Integer.TYPE, String::class.java, String::class.java,
                    java.lang.Long.TYPE, String::class.java, MutableMap::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }

            // The arguments follow the declared parameter order, then the mask and a null marker.
            // Any defaultable local left null or 0 is ignored because its mask bit is still set.
            // For example, if only actionTs is missing, the mask is -1 & ~0x400 & ~0x1000, so only
            // bit 11 asks for a default.
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    version ?: throw Util.missingProperty("version", "version", reader),
                    contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
                    url ?: throw Util.missingProperty("url", "url", reader),
                    properties ?: throw Util.missingProperty("properties", "properties", reader),
                    horizonClientReferer ?: throw Util.missingProperty("horizonClientReferer", "horizonClientReferer", reader),
                    horizonClientVersion ?: throw Util.missingProperty("horizonClientVersion", "horizonClientVersion", reader),
                    horizonRelationId,
                    horizonActionSequence ?: throw Util.missingProperty("horizonActionSequence", "horizonActionSequence", reader),
                    horizonClientContextID ?: throw Util.missingProperty("horizonClientContextID", "horizonClientContextID", reader),
                    horizonActionExtraAttributes,
                    actionTs,
                    horizonActionUUID,
                    user ?: throw Util.missingProperty("user", "user", reader),
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InternalEvent?) {
        // A null event is refused rather than written as JSON null; callers that need nulls must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written on each call, in the same order as the options list, with no
        // check for default values.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("properties")
        mapOfStringAnyAdapter.toJson(writer, value_.properties)
        writer.name("horizonClientReferer")
        stringAdapter.toJson(writer, value_.horizonClientReferer)
        writer.name("horizonClientVersion")
        stringAdapter.toJson(writer, value_.horizonClientVersion)
        writer.name("horizonRelationId")
        // When horizonRelationId is null, the writer's serializeNulls setting decides whether a
        // null is written or the key is left out.
        nullableStringAdapter.toJson(writer, value_.horizonRelationId)
        writer.name("horizonActionSequence")
        intAdapter.toJson(writer, value_.horizonActionSequence)
        writer.name("horizonClientContextID")
        stringAdapter.toJson(writer, value_.horizonClientContextID)
        writer.name("horizonActionExtraAttributes")
        stringAdapter.toJson(writer, value_.horizonActionExtraAttributes)
        writer.name("actionTs")
        longAdapter.toJson(writer, value_.actionTs)
        writer.name("horizonActionUUID")
        stringAdapter.toJson(writer, value_.horizonActionUUID)
        writer.name("user")
        mapOfStringStringAdapter.toJson(writer, value_.user)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 35 equals the length of the result: 20 characters for GeneratedJsonAdapter,
        // 13 for InternalEvent, and 2 for the parentheses.
        StringBuilder(35).run {
            append("GeneratedJsonAdapter(").append("InternalEvent").append(')')
            return toString()
        }
    }
}
