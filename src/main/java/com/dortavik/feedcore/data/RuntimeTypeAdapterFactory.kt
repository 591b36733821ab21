/*
 * Subtypes are registered in two mirrored maps, label to class and class to label. When Gson asks
 * for an adapter of exactly baseType, create builds one delegate adapter per registered subtype.
 * The returned adapter reads by picking a delegate from the label in the JSON. It writes by
 * picking a delegate from the value's runtime class.
 */
package com.dortavik.feedcore.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads a field of baseType as the subtype registered for the label found in typeFieldName
 * (e.g. "type": "materia"). With maintainType the label stays in the object, so the subtype's own
 * type field is filled too. An unregistered label (the feed's "materia", "video", ...) reads as the
 * first registered subtype (the feed's plain Item); with none registered the parse fails.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String,
    private val maintainType: Boolean
) : TypeAdapterFactory {

    /**
     * registerSubtype keeps this map in step with subtypeToLabel. Its insertion order decides
     * which subtype is first, and the first one is the fallback on read.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    companion object {
        fun <T> of(baseType: Class<T>, typeFieldName: String, maintainType: Boolean): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType)
    }

    /**
     * A label registered again now picks the new subtype.
     */
    fun registerSubtype(type: Class<out T>?, label: String): RuntimeTypeAdapterFactory<T> {
        if (type == null) return this
        // The old subtype of a re-registered label is dropped from the reverse map first. So
        // registering B under "x" after A leaves no A to "x" entry behind.
        labelToSubtype.remove(label)?.let { subtypeToLabel.remove(it) }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Only the exact base class matches. Any other type, subclasses included, gets null so
        // that Gson tries its other factories.
        if (type.rawType != baseType) return null
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            // getDelegateAdapter skips this factory, so a subtype's adapter never comes back to
            // this one and cannot recurse.
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                val jsonElement = jsonElementAdapter.read(reader)
                if (jsonElement == null || jsonElement.isJsonNull) return null
                // Without maintainType, the label is removed before the delegate reads, so the
                // subtype never sees it. A missing field throws either way. An element that is not
                // an object fails in asJsonObject.
                val labelElement = (if (maintainType) jsonElement.asJsonObject.get(typeFieldName)
                else jsonElement.asJsonObject.remove(typeFieldName))
                    ?: throw JsonParseException("cannot deserialize $baseType because it does not define a field named $typeFieldName")
                val label = labelElement.asString
                @Suppress("UNCHECKED_CAST")
                val delegate = (labelToDelegate[label] ?: labelToDelegate.values.firstOrNull()) as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label; did you forget to register a subtype?")
                return delegate.fromJsonTree(jsonElement)
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // The lookup uses the exact runtime class. A subclass of a registered subtype is
                // not found and throws below.
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                @Suppress("UNCHECKED_CAST")
                val delegate = subtypeToDelegate[srcType] as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot serialize ${srcType.name}; did you forget to register a subtype?")
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                // Without maintainType the label is added back after the delegate writes. With it,
                // the label is left to whatever the subtype's own fields write.
                if (!maintainType && label != null) jsonObject.add(typeFieldName, JsonPrimitive(label))
                jsonElementAdapter.write(out, jsonObject)
            }
        }.nullSafe()
    }
}
